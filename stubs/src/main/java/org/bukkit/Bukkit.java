// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    /**
     * Owner is ignored; in Bukkit it becomes the holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
