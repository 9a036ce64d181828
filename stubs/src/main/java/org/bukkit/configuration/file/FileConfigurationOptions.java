// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

    private boolean copyDefaults;

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
