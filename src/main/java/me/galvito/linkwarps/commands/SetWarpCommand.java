package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.Warp;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /setwarp <name>. The warp is set at the player's location with no permission node, so
 * anyone holding linkwarps.command.warp may use it.
 */
public class SetWarpCommand implements CommandExecutor {

    private final Main plugin;

    public SetWarpCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        if (sender instanceof Player) {

            Player player = (Player)sender;

            if (!player.hasPermission(Permissions.COMMAND_SETWARP.getPermission())) {
                player.sendMessage(plugin.messageManager.getNOPERMISSION());
                return false;
            }

            // WITHOUT PROVIDING AN ARGUMENT
            if (args.length == 0) {
                player.sendMessage(plugin.messageManager.getCREATION_SPECIFY());
            }

            // WITH AT LEAST 1 ARGUMENT
            else {

                // Joined with single spaces, as /warp reads the name
                String name = String.join(" ", args);

                if (plugin.warps.contains("Warps." + name)) {
                    player.sendMessage(plugin.messageManager.getCREATION_EXISTING().replace("%warp%", name));
                }
                else {
                    Location loc = player.getLocation();

                    new Warp(plugin, name, loc.getWorld().getName(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch(), null).create(player);

                    player.sendMessage(plugin.messageManager.getCREATION_SUCCESS().replace("%warp%", name));
                }
            }
        }
        else {
            sender.sendMessage(plugin.messageManager.getCONSOLE());
        }

        return false;
    }
}
