package me.galvito.linkwarps;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Enables the plug-in from plugin.yml on the server stand-in, in a folder of each test's own.
abstract class ServerTest {

    @TempDir
    File dir;
    Server server;
    Player player;

    @BeforeEach
    void start() throws Exception {
        System.setProperty("linkwarps.updateApi", "http://127.0.0.1:9");
        server = new Server();
        player = server.player;
        server.load(getClass().getClassLoader(), dir);
    }

    // The last message the player got after typing /<line>
    String run(String line) {
        server.dispatch(player, line);
        return last();
    }

    String last() {
        return player.messages.get(player.messages.size() - 1);
    }

    void move(double x, double y, double z) {
        player.teleport(new Location(Bukkit.getWorld("world"), x, y, z, 90, 10));
    }

    File file(String name) {
        return new File(dir, "LinkWarps/" + name);
    }

    YamlConfiguration warps() {
        return YamlConfiguration.loadConfiguration(file("warps.yml"));
    }
}
