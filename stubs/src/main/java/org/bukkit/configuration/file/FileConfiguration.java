// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {

    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    public FileConfigurationOptions options() {
        return options;
    }
}
