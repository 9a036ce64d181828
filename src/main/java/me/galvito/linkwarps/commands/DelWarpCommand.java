/*
 * Player-only handler that removes a warp by name. A sender without the delwarp node gets the
 * no-permission reply, a console sender gets the console reply, and a bare /delwarp gets a usage
 * hint. A name with no section under Warps gets the nonexistent message and nothing is written.
 * Otherwise the warp is deleted and the warps file saved before the success reply.
 */
package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.Warp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /delwarp <name>. The warp is removed and the warps file saved at once.
 */
public class DelWarpCommand implements CommandExecutor {

    private final Main plugin;

    public DelWarpCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        if (sender instanceof Player) {

            if (!sender.hasPermission(Permissions.COMMAND_DELWARP.getPermission())) {
                sender.sendMessage(plugin.messageManager.getNOPERMISSION());
                return false;
            }

            // WITHOUT PROVIDING AN ARGUMENT
            if (args.length == 0) {
                sender.sendMessage(plugin.messageManager.getDELETION_SPECIFY());
            }

            // WITH AT LEAST 1 ARGUMENT
            else {

                // All arguments are joined with single spaces, so /delwarp my home looks up
                // Warps.my home, the same key /setwarp writes for those words.
                String name = String.join(" ", args);

                if (plugin.warps.contains("Warps." + name)) {

                    // delete() does not save, so the file is saved here
                    new Warp(plugin, name, null, 0, 0, 0, 0, 0, null).delete();
                    plugin.warps.save();

                    sender.sendMessage(plugin.messageManager.getDELETION_SUCCESS().replace("%warp%", name));
                }
                else {
                    sender.sendMessage(plugin.messageManager.getDELETION_NONEXISTENT().replace("%warp%", name));
                }
            }
        }
        else {
            sender.sendMessage(plugin.messageManager.getCONSOLE());
        }

        return false;
    }
}
