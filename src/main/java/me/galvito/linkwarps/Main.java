/*
 * Plugin entry point: on enable it builds the shared warp data store and the item and message
 * managers, then registers five command executors, the menu click listener, a tab completer for
 * linkwarps, and an update check. The public fields are the state that every command, listener and
 * Warp reads through the plugin reference when it runs, so they are assigned before anything is
 * registered. The config defaults are saved last, after the message manager has already read the
 * config.
 */
package me.galvito.linkwarps;

import me.galvito.linkwarps.commands.DelWarpCommand;
import me.galvito.linkwarps.commands.LinkWarpsCommand;
import me.galvito.linkwarps.commands.SetWarpCommand;
import me.galvito.linkwarps.commands.WarpCommand;
import me.galvito.linkwarps.commands.WarpsCommand;
import me.galvito.linkwarps.listeners.WarpsMenuClickListener;
import me.galvito.linkwarps.managers.DataFile;
import me.galvito.linkwarps.managers.ItemManager;
import me.galvito.linkwarps.managers.MessageManager;
import me.galvito.linkwarps.managers.TabComplete;
import me.galvito.linkwarps.utils.UpdateChecker;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /**
     * Backing store named "warps" in the plugin data folder. Warp, the commands and the menu
     * listener all read and write paths of the form "Warps.<name>.<Key>" in it.
     */
    public DataFile warps;
    /**
     * Shown by the info page of /linkwarps. The update check below compares the plugin
     * descriptor's version instead of this field.
     */
    public final String version = "1.0.4";
    public ItemManager itemManager;
    public MessageManager messageManager;

    @Override
    public void onEnable() {

        warps = new DataFile("warps", getDataFolder().getAbsolutePath());
        itemManager = new ItemManager(this);
        // Read once here. The reload subcommand replaces this field with a new instance, so
        // callers get the current messages by reading plugin.messageManager each time.
        messageManager = new MessageManager(getConfig());

        // Commands
        loadCommands();

        // Listeners
        loadListeners();

        // Tab Completers
        loadTabCompleters();

        // Update Checker
        loadUpdateChecker();

        // Configuration
        getConfig().options().copyDefaults();
        // Bukkit writes the bundled config.yml only when no config file exists yet.
        saveDefaultConfig();

    }

    @Override
    public void onDisable() {

    }

    /**
     * Each name must be declared in the plugin descriptor, because getCommand returns null for an
     * undeclared command.
     */
    private void loadCommands() {
        getCommand("warps").setExecutor(new WarpsCommand(this));
        getCommand("warp").setExecutor(new WarpCommand(this));
        getCommand("linkwarps").setExecutor(new LinkWarpsCommand(this));
        getCommand("setwarp").setExecutor(new SetWarpCommand(this));
        getCommand("delwarp").setExecutor(new DelWarpCommand(this));
    }

    private void loadListeners() {
        getServer().getPluginManager().registerEvents(new WarpsMenuClickListener(this), this);
    }

    private void loadTabCompleters() {
        // Only /linkwarps gets a tab completer.
        getCommand("linkwarps").setTabCompleter(new TabComplete());
    }

    private void loadUpdateChecker() {
        int spigot = 97414;
        // The callback compares the descriptor version case-insensitively, so "1.0.4" matches
        // "1.0.4". Any other string, including an older one, is reported as an update.
        new UpdateChecker(this, spigot).getLatestVersion(latestVersion -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(latestVersion)) {
                System.out.println("[UpdateChecker] LinkWarps plugin (" + latestVersion + ") is up to date.");
            } else {
                System.out.println("[UpdateChecker] LinkWarps plugin (" + latestVersion + ") has an update!");
            }
        });
    }

}
