// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit;

public enum Material {
    GRASS_BLOCK, BARRIER, GRAY_STAINED_GLASS_PANE
}
