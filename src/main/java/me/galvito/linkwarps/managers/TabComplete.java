package me.galvito.linkwarps.managers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument of /linkwarps with "help" and "reload", those that start with what
 * is typed. Nothing is offered after that.
 */
public class TabComplete implements TabCompleter {

    @Override
    public List<String> onTabComplete(final CommandSender sender, final Command command, final String alias, final String[] args) {

        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            for (String option : new String[] {"help", "reload"}) {
                if (option.startsWith(args[0].toLowerCase())) {
                    completions.add(option);
                }
            }
        }

        return completions;
    }
}
