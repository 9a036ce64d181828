// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends HumanEntity {

    private Location location;
    private InventoryView view;

    public Player(String name, Location location) {
        super(name);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always succeeds and returns true in this stub; Bukkit can refuse a teleport, for example
     * when an event cancels it.
     */
    public boolean teleport(Location location) {
        this.location = location;
        System.out.println(getName() + " teleported to " + location);
        return true;
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory, this);
        System.out.println(getName() + " opened menu '" + view.getTitle() + "' of " + inventory.getSize() + " slots");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  " + slot + " " + inventory.getItem(slot));
            }
        }
        return view;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        view = null;
        System.out.println(getName() + " closed the menu");
    }
}
