// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class HumanEntity extends CommandSender {

    public HumanEntity(String name) {
        super(name);
    }
}
