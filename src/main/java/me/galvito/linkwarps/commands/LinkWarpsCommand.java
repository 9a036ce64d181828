/*
 * Executor for /linkwarps. With no arguments it shows an info page, with "help" it lists the
 * commands, and with "reload" it clamps the GUI slot count, reloads the config, rebuilds the
 * message manager and reloads the warp data. Each branch checks its own permission node. A denial
 * sends the configured no-permission text with %prefix% filled in. A single unknown argument, or
 * two or more arguments, produces no output.
 */
package me.galvito.linkwarps.commands;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.managers.MessageManager;
import me.galvito.linkwarps.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LinkWarpsCommand implements CommandExecutor {

    private final Main plugin;

    public LinkWarpsCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        // ONLY COMMAND /lw
        if (args.length == 0) {
            // The bare command needs linkwarps.command.linkwarps.
            if (sender.hasPermission(Permissions.COMMAND_LINKWARPS.getPermission())) {

                sender.sendMessage(Utils.color(" &d&l>> &r&7Link&dWarps &d&l<< "));
                sender.sendMessage(Utils.color(" &7- &dAuthor &8: &7Quillan"));
                sender.sendMessage(Utils.color(" &7- &dVersion &8: &7" + plugin.version));
                sender.sendMessage(Utils.color("&7-&d---&7-&d---&7-&d---&7-&d---&7-&d---&7-"));
                sender.sendMessage(Utils.color(" &7- Use &d/lw help &8: &7LinkWarps help page"));
            }
            else {
                // The message is colored first and the separately colored prefix is substituted
                // after, so color codes inside the prefix are translated too.
                sender.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
            }
        }

        // WITH 1 ARGUMENT
        if (args.length == 1) {

            // Subcommand names match case-insensitively, so "HELP" and "Reload" both work.
            if (args[0].equalsIgnoreCase("help")) {

                if (sender.hasPermission(Permissions.COMMAND_HELP.getPermission())) {

                    sender.sendMessage(Utils.color(" &d&l>> &r&7Link&dWarps &d&l<< "));
                    sender.sendMessage(Utils.color(" &7- &d/warps &8: &7GUI for all available warps."));
                    sender.sendMessage(Utils.color(" &7- &d/warp <warp_name> &8: &7Warp to an available warp."));
                    sender.sendMessage(Utils.color(" &7- &d/setwarp <name> &8: &7To set a new warp."));
                    sender.sendMessage(Utils.color(" &7- &d/delwarp <name> &8: &7To delete an existing warp."));
                    sender.sendMessage(Utils.color(" &7- &d/linkwarps reload &8: &7Reloads configuration files."));
                    sender.sendMessage(Utils.color(" &7- &d/linkwarps help &8: &7LinkWarp &7help page."));
                }
                else {
                    sender.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
                }

            }

            else if (args[0].equalsIgnoreCase("reload")) {

                if (sender.hasPermission(Permissions.COMMAND_RELOAD.getPermission())) {

                    // This keeps GUI.SLOTS between 9 and 54. For example, 3 becomes 9, 60 becomes
                    // 54, and 27 is left as is.
                    if (plugin.getConfig().getInt("GUI.SLOTS") < 9)
                        plugin.getConfig().set("GUI.SLOTS", 9);

                    if (plugin.getConfig().getInt("GUI.SLOTS") > 54)
                        plugin.getConfig().set("GUI.SLOTS", 54);

                    plugin.reloadConfig();
                    // A fresh MessageManager is needed because the old one was built from the
                    // previous config. Every later read of plugin.messageManager sees the new
                    // texts.
                    plugin.messageManager = new MessageManager(plugin.getConfig());

                    plugin.warps.reload();

                    // Here the prefix is concatenated before coloring, unlike the no-permission
                    // path, which substitutes %prefix% after coloring.
                    sender.sendMessage(Utils.color(plugin.messageManager.getPREFIX() + " &7Configuration files &2successfully &7reloaded."));
                }
                else {
                    sender.sendMessage(Utils.color(plugin.messageManager.getNOPERMISSION()).replace("%prefix%",Utils.color(plugin.messageManager.getPREFIX())));
                }
            }
        }

        // Reached on every path. Bukkit treats false as a usage failure for the command.
        return false;
    }
}
