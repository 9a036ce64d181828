// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public int firstEmpty() {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }
}
