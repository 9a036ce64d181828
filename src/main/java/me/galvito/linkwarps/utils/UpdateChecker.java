package me.galvito.linkwarps.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the Spigot update API for the newest version of a resource, off the server thread. The
 * system property "linkwarps.updateApi" replaces the API's base address.
 */
public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // Hands the version to the consumer. When it cannot be read, this is logged and the consumer
    // is not called.
    public void getLatestVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            String api = System.getProperty("linkwarps.updateApi", "https://api.spigotmc.org");
            try (InputStream in = new URL(api + "/legacy/update.php?resource=" + resourceId).openStream(); Scanner scanner = new Scanner(in)) {
                consumer.accept(scanner.next());
            } catch (IOException | NoSuchElementException e) {
                plugin.getLogger().info("Unable to check for updates: " + e.getMessage());
            }
        });
    }
}
