package me.galvito.linkwarps.menus;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WarpsMenu {

    // Reference to the main plugin class
    private final Main plugin;
    // Variable to hold the GUI inventory
    private Inventory warpsMenu;

    // Constructor to initialize the plugin reference
    public WarpsMenu(Main plugin) {
        this.plugin = plugin;
    }

    // Method to create and configure the warps menu GUI
    public Inventory Warps() {

        // Ensure the GUI has a valid size in configuration (min 9, max 54 slots)
        if (plugin.getConfig().getInt("GUI.SLOTS") < 9) {
            plugin.getConfig().set("GUI.SLOTS", 9);
        }
        if (plugin.getConfig().getInt("GUI.SLOTS") > 54) {
            plugin.getConfig().set("GUI.SLOTS", 54);
        }

        // Create the GUI inventory with a specified size and title from the config
        warpsMenu = Bukkit.createInventory(null, plugin.getConfig().getInt("GUI.SLOTS"), Utils.color(plugin.getConfig().getString("GUI.TITLE")));

        // Loop through each warp in the 'Warps' section of the file configuration
        for (String name : plugin.warps.getKeys("Warps", false)) {
            // Base path for the current warp's settings in the file
            final String path = "Warps." + name + ".Item.";

            // Get the colored display name, material and slot for the warp item
            String displayName = Utils.color(plugin.warps.getString(path + "DisplayName"));
            Material material = Material.valueOf(plugin.warps.getString(path + "Icon").toUpperCase());
            // A slot outside 0 to size-1 makes setItem throw. If two warps share a slot, the later
            // one wins.
            final int slot = plugin.warps.getInt(path + "Slot");

            // Create the warp item with the specified material and display name
            final ItemStack warpItem = new ItemStack(material);
            final ItemMeta warpItemMeta = warpItem.getItemMeta();

            // Set the display name of the item in its meta
            warpItemMeta.setDisplayName(Utils.color(displayName));
            warpItem.setItemMeta(warpItemMeta);

            // Place the warp item in the menu at the specified slot
            warpsMenu.setItem(slot, warpItem);
        }

        // If the GUI has a size of 9 (only one row), place the 'close' item at slot index 8
        if (warpsMenu.getSize() == 9) {
            warpsMenu.setItem(8, plugin.itemManager.getClose());
        } else if (plugin.getConfig().getBoolean("GUI.ITEMS.DESIGN.ENABLED")) {
            // If design is enabled, populate the bottom row of the menu with design items
            for (int i = warpsMenu.getSize() - 9; i < warpsMenu.getSize(); i++) {
                warpsMenu.setItem(i, plugin.itemManager.getDesign());
            }
            // Also, if the 'close' item is enabled in the config, place it in the specified slot
            if (plugin.getConfig().getBoolean("GUI.ITEMS.CLOSE.ENABLED")) {
                // Close is placed after the design row so it replaces the design item in its slot.
                // In menus with more than one row, close only appears when design is enabled.
                warpsMenu.setItem(plugin.getConfig().getInt("GUI.ITEMS.CLOSE.SLOT"), plugin.itemManager.getClose());
            }
        }

        // Return the configured warps GUI menu
        return warpsMenu;
    }
}
