// Stand-in for the Minecraft server, not a rebuild: it enables each jar of plugins/ by its plugin.yml,
// then plays the console and one player from the lines of standard input (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server is an interface; this class also loads plug-ins, dispatches command lines and
 * reads input itself.
 */
public class Server {

    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final CommandSender console = new CommandSender("CONSOLE");
    public final Player player;

    public Server() {
        Bukkit.server = this;
        player = new Player("Player", new Location(world("world"), 0, 64, 0, 0, 0));
        // The player starts as operator, so every permission check passes until setOp(false);
        // Bukkit players join without op.
        player.setOp(true);
        console.setOp(true);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    private World world(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    // Loads the plug-in whose plugin.yml the loader holds, with the data folder <folder>/<name>, and enables it.
    public JavaPlugin load(ClassLoader loader, File folder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, description.getName()));
        description.getCommands().forEach((name, values) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            for (Object alias : (List<?>) values.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString(), command);
            }
        });
        plugins.add(plugin);
        System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
        // Only onEnable is called; Bukkit calls onLoad on each plug-in before enabling it.
        plugin.onEnable();
        return plugin;
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            System.out.println("Exception in /" + commandLine + ": " + e);
        }
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // A click on a slot of the menu the player has open.
    public InventoryClickEvent click(int slot, boolean right) {
        if (player.getOpenInventory() == null) {
            System.out.println("No menu is open");
            return null;
        }
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot, right ? ClickType.RIGHT : ClickType.LEFT);
        pluginManager.callEvent(event);
        System.out.println("Click cancelled: " + event.isCancelled());
        return event;
    }

    public void disable() throws InterruptedException {
        // Bukkit cancels a plug-in's tasks when disabling it; here the scheduler is joined after
        // all onDisable calls.
        plugins.forEach(JavaPlugin::onDisable);
        scheduler.join();
    }

    private void run(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "console" -> dispatch(console, line.substring(8));
            case "click" -> click(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("right"));
            case "tab" -> System.out.println(tabComplete(player, line.substring(5)));
            case "move" -> player.teleport(new Location(world(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
            case "op" -> player.setOp(true);
            case "deop" -> player.setOp(false);
            case "perm" -> player.addPermission(words[1]);
            default -> {
                if (line.startsWith("/")) {
                    dispatch(player, line.substring(1));
                } else {
                    System.out.println("Unknown line: " + line);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server();
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}), folder);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (System.console() == null) {
                System.out.println("> " + line);
            }
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Bad line '" + line + "': " + e);
            }
        }
        server.disable();
    }
}
