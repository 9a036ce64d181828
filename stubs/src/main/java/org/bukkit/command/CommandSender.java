// Stand-in for the server's API: only what the plug-in calls.
// The server prints each message it is sent; messages keeps them for the tests.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {

    public final List<String> messages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private final String name;
    private boolean op;

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }
}
