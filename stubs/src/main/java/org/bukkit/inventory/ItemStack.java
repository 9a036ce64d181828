// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    // A copy: changes reach the stack through setItemMeta.
    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
    }

    /**
     * Compares type and display name only; Bukkit also weighs amount and all other meta.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).type == type && Objects.equals(((ItemStack) o).displayName, displayName);
    }

    @Override
    public String toString() {
        return type + " " + displayName;
    }
}
