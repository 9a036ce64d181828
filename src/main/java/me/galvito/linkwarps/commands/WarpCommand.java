/*
 * Executor for /warp, limited to players. It joins all arguments into a warp name, checks that
 * "Warps.<name>" exists, applies the warp's optional permission node, and teleports the player to
 * the location built by teleportToLoc. Non-player senders get no reply. The menu click listener
 * reuses teleportToLoc through its own instance of this class.
 */
package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpCommand implements CommandExecutor {

    private final Main plugin;

    public WarpCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        if (sender instanceof Player) {

            Player player = (Player)sender;

            // The base node is checked before the arguments are looked at, so a player without it
            // never learns whether a warp exists.
            if (!player.hasPermission(Permissions.COMMAND_WARP.getPermission())) {
                player.sendMessage(plugin.messageManager.getNOPERMISSION());
                return false;
            }

            // WITHOUT PROVIDING AN ARGUMENT
            if (args.length == 0) {
                player.sendMessage(plugin.messageManager.getTELEPORT_SPECIFY());
            }

            // WITH AT LEAST 1 ARGUMENT
            else {

                // Spaces are allowed in names. For example, "/warp spawn north" looks up
                // "Warps.spawn north".
                String name = String.join(" ", args);

                if (plugin.warps.contains("Warps." + name)) {

                    // A missing Permission value means anyone with the base node may use the warp.
                    // Otherwise the player also needs that stored node.
                    if (plugin.warps.getString("Warps." + name + ".Permission") == null) {

                        player.teleport(teleportToLoc(name));
                        player.sendMessage(plugin.messageManager.getTELEPORT_SUCCESS().replace("%warp%", name));
                    }
                    else if (player.hasPermission(plugin.warps.getString("Warps." + name + ".Permission"))) {

                        player.teleport(teleportToLoc(name));
                        player.sendMessage(plugin.messageManager.getTELEPORT_SUCCESS().replace("%warp%", name));
                    }
                    else {
                        player.sendMessage(plugin.messageManager.getNOPERMISSION());
                    }
                }
                else {
                    player.sendMessage(plugin.messageManager.getTELEPORT_NONEXISTENT().replace("%warp%", name));
                }
            }
        }

        return false;
    }

    /**
     * Rebuilds the location from the stored world name, coordinates and rotation of the warp.
     * Warp.create saves yaw and pitch as floats, and they are read back as doubles and narrowed.
     * Bukkit.getWorld returns null when no loaded world has that name.
     */
    public Location teleportToLoc(String name) {

        String world = plugin.warps.getString("Warps." + name + ".World");

        double x = plugin.warps.getDouble("Warps." + name + ".X");
        double y = plugin.warps.getDouble("Warps." + name + ".Y");
        double z = plugin.warps.getDouble("Warps." + name + ".Z");

        float yaw = (float)plugin.warps.getDouble("Warps." + name + ".Yaw");
        float pitch = (float)plugin.warps.getDouble("Warps." + name + ".Pitch");

        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
