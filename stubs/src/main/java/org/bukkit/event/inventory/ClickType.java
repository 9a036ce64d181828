// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT;

    public boolean isLeftClick() {
        return this == LEFT;
    }
}
