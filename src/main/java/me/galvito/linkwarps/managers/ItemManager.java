package me.galvito.linkwarps.managers;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.utils.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private Main plugin;

    private ItemStack close;
    private ItemStack design;

    public ItemManager(Main plugin) {
        this.plugin = plugin;
    }

    // A utility method to create an ItemStack with a custom display name
    public static ItemStack createItem(Material material, String displayName) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        item.setItemMeta(meta);
        return item;
    }

    // Getter method for the "close" item, based on config values
    public ItemStack getClose() {
        String displayName = Utils.color(plugin.getConfig().getString("GUI.ITEMS.CLOSE.DISPLAY_NAME"));
        // The name is uppercased, so the config may use any case. A name that matches no Material
        // makes valueOf throw.
        Material material = Material.valueOf(plugin.getConfig().getString("GUI.ITEMS.CLOSE.MATERIAL").toUpperCase());

        // Each call rereads the config and builds a new stack. The field only keeps the last one
        // built.
        close = createItem(material, displayName);
        return close;
    }

    // Getter method for the "design" item, based on config values
    public ItemStack getDesign() {
        String displayName = Utils.color(plugin.getConfig().getString("GUI.ITEMS.DESIGN.DISPLAY_NAME"));
        // Same rules as the close item: the name can be in any case, and an unknown name throws.
        Material material = Material.valueOf(plugin.getConfig().getString("GUI.ITEMS.DESIGN.MATERIAL").toUpperCase());

        design = createItem(material, displayName);
        return design;
    }
}
