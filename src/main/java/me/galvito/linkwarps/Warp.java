/*
 * Holds one warp's name, location and optional permission in memory and writes them into the
 * shared warps store under "Warps.<name>". Storage is only touched when create or delete is
 * called. create fills in a default icon and a menu slot before writing every field and saving.
 * delete removes the section without saving.
 */
package me.galvito.linkwarps;

import me.galvito.linkwarps.menus.WarpsMenu;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Warp {

    private Main plugin;

    private WarpsMenu warpsMenu;

    private String name;
    private String permission;
    private String world;

    private double x;
    private double y;
    private double z;

    private float yaw;
    private float pitch;

    private ItemStack icon;

    private int slot;

    /**
     * Writes nothing to storage. The icon and slot stay unset until create runs.
     */
    public Warp(Main plugin, String name, String world, double x, double y, double z, float yaw, float pitch, String permission) {
        this.plugin = plugin;
        warpsMenu = new WarpsMenu(plugin);
        this.name = name;
        this.permission = permission;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void create(Player player) {

        if (icon == null) {
            icon = new ItemStack(Material.GRASS_BLOCK);
        }

        // A slot is only picked when the stored slot reads 0. Otherwise the field keeps its
        // current value, which is 0 for a fresh Warp, and that value is written below.
        if (plugin.warps.getInt("Warps." + name + ".Item.Slot") == 0) {
            slot = warpsMenu.Warps().firstEmpty();
        }

        plugin.warps.set("Warps." + name + ".Permission", permission);

        plugin.warps.set("Warps." + name + ".World", world);

        plugin.warps.set("Warps." + name + ".X", x);
        plugin.warps.set("Warps." + name + ".Y", y);
        plugin.warps.set("Warps." + name + ".Z", z);

        plugin.warps.set("Warps." + name + ".Yaw", yaw);
        plugin.warps.set("Warps." + name + ".Pitch", pitch);

        plugin.warps.set("Warps." + name + ".Item.DisplayName", name);
        // Only the material name is stored, for example "GRASS_BLOCK", so no item meta survives.
        plugin.warps.set("Warps." + name + ".Item.Icon", icon.getType().name());
        plugin.warps.set("Warps." + name + ".Item.Slot", slot);

        plugin.warps.save();
    }

    public void delete() {
        // Passes null for the whole warp section. Unlike create, no save follows here.
        plugin.warps.set("Warps." + name, null);
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only the in-memory name. Later create or delete calls use the new "Warps.<name>"
     * path.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPermission() {
        return permission;
    }
}
