/*
 * Opens the warps menu for a player holding the warps node. The permission is checked first, so a
 * refused player only gets the no-permission reply and no inventory is opened.
 */
package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.menus.WarpsMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /warps. Opens the warps menu for the player; any other sender gets the console message.
 */
public class WarpsCommand implements CommandExecutor {

    private final Main plugin;

    public WarpsCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        if (sender instanceof Player) {

            Player player = (Player)sender;

            if (!player.hasPermission(Permissions.COMMAND_WARPS.getPermission())) {
                player.sendMessage(plugin.messageManager.getNOPERMISSION());
                return false;
            }

            // A new menu is built on every call, which is why its title and items change after /lw
            // reload.
            player.openInventory(new WarpsMenu(plugin).Warps());
        }
        else {
            sender.sendMessage(plugin.messageManager.getCONSOLE());
        }

        return false;
    }
}
