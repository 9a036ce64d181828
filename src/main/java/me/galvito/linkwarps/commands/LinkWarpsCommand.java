package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.managers.MessageManager;
import me.galvito.linkwarps.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /linkwarps. With no argument it shows info, "help" lists the commands, and "reload"
 * reloads both files. Any other argument, or two or more arguments, sends nothing.
 */
public class LinkWarpsCommand implements CommandExecutor {

    private final Main plugin;

    public LinkWarpsCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        CommandSender player = sender;

        // ONLY COMMAND /lw
        if (args.length == 0) {
            if (player.hasPermission(Permissions.COMMAND_LINKWARPS.getPermission())) {

                player.sendMessage(Utils.color(" &d&l>> &r&7Link&dWarps &d&l<< "));
                player.sendMessage(Utils.color(" &7- &dAuthor &8: &7Quillan"));
                player.sendMessage(Utils.color(" &7- &dVersion &8: &7" + plugin.version));
                player.sendMessage(Utils.color("&7-&d---&7-&d---&7-&d---&7-&d---&7-&d---&7-"));
                player.sendMessage(Utils.color(" &7- Use &d/lw help &8: &7LinkWarps help page"));
            }
            else {
                // The message is colored first, then %prefix% is replaced with the already colored
                // prefix.
                player.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
            }
        }

        // WITH 1 ARGUMENT
        if (args.length == 1) {

            if (args[0].equalsIgnoreCase("help")) {

                if (player.hasPermission(Permissions.COMMAND_HELP.getPermission())) {

                    player.sendMessage(Utils.color(" &d&l>> &r&7Link&dWarps &d&l<< "));
                    player.sendMessage(Utils.color(" &7- &d/warps &8: &7GUI for all available warps."));
                    player.sendMessage(Utils.color(" &7- &d/warp <warp_name> &8: &7Warp to an available warp."));
                    player.sendMessage(Utils.color(" &7- &d/setwarp <name> &8: &7To set a new warp."));
                    player.sendMessage(Utils.color(" &7- &d/delwarp <name> &8: &7To delete an existing warp."));
                    player.sendMessage(Utils.color(" &7- &d/linkwarps reload &8: &7Reloads configuration files."));
                    player.sendMessage(Utils.color(" &7- &d/linkwarps help &8: &7LinkWarp &7help page."));
                }
                else {
                    player.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
                }

            }

            else if (args[0].equalsIgnoreCase("reload")) {

                if (player.hasPermission(Permissions.COMMAND_RELOAD.getPermission())) {

                    // Keeps GUI.SLOTS within 9..54, the range a chest inventory allows. For
                    // example, 3 becomes 9 and 60 becomes 54.
                    if (plugin.getConfig().getInt("GUI.SLOTS") < 9)
                        plugin.getConfig().set("GUI.SLOTS", 9);

                    if (plugin.getConfig().getInt("GUI.SLOTS") > 54)
                        plugin.getConfig().set("GUI.SLOTS", 54);

                    plugin.reloadConfig();
                    plugin.messageManager = new MessageManager(plugin.getConfig());

                    plugin.warps.reload();

                    // The prefix is joined before coloring, so its color codes are translated with
                    // the rest.
                    player.sendMessage(Utils.color(plugin.messageManager.getPREFIX() + " &7Configuration files &2successfully &7reloaded."));
                }
                else {
                    player.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
                }
            }
        }

        // Returning false makes Bukkit also send the usage text from plugin.yml, if one is set.
        return false;
    }
}
