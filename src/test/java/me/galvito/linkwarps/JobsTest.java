/*
 * Runs each feature end to end on the test server: commands from player and console, menu clicks,
 * tab completion, reload and the update check made at enable. Results are read from the player's
 * replies, the Location text, the menu items and warps.yml reloaded from disk. Calling start()
 * again builds a new server on the same folder, which shows what survives a restart.
 */
package me.galvito.linkwarps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

// One test a job of shared/jobs.md.
class JobsTest extends ServerTest {

    @Test
    void enableWritesConfigAndOpensWarpsFile() throws Exception {
        assertTrue(file("config.yml").isFile());
        run("setwarp spawn");
        // A second enable on the same folder, so the warp is found only if /setwarp wrote it to
        // warps.yml.
        start();
        assertTrue(run("warp spawn").contains("Teleported to §dspawn"));
    }

    @Test
    void setwarpStoresLocationIconAndFirstEmptySlot() {
        // move() also sets yaw 90 and pitch 10, which the stored warp keeps.
        move(1.5, 70, -2);
        assertTrue(run("setwarp spawn").contains("Warp §dspawn §7has been created."));
        run("setwarp my home");
        assertEquals("{World=world, X=1.5, Y=70.0, Z=-2.0, Yaw=90.0, Pitch=10.0, Item={DisplayName=spawn, Icon=GRASS_BLOCK, Slot=0}}",
                warps().get("Warps.spawn").toString());
        // Slots fill in order: spawn took 0, so my home, a name with a space, gets 1.
        assertEquals(1, warps().getInt("Warps.my home.Item.Slot"));
    }

    @Test
    void warpTeleportsToTheStoredSpot() {
        move(1.5, 70, -2);
        run("setwarp my home");
        move(0, 0, 0);
        assertTrue(run("warp my home").contains("Teleported to §dmy home"));
        assertEquals("world 1.5 70.0 -2.0 90.0 10.0", player.getLocation().toString());
    }

    @Test
    void warpsOpensTheMenu() {
        run("setwarp spawn");
        run("warps");
        Inventory menu = player.getOpenInventory().getTopInventory();
        assertEquals("§dWarps", player.getOpenInventory().getTitle());
        // There are three rows of 9: slot 18 starts the bottom row of panes and 22 is its middle,
        // the close item.
        assertEquals(27, menu.getSize());
        assertEquals("GRASS_BLOCK spawn", menu.getItem(0).toString());
        assertEquals("GRAY_STAINED_GLASS_PANE  ", menu.getItem(18).toString());
        assertEquals("BARRIER §cClose", menu.getItem(22).toString());
    }

    @Test
    void menuClickTeleportsAndCloses() {
        move(1.5, 70, -2);
        run("setwarp spawn");
        move(0, 0, 0);
        run("warps");
        assertTrue(server.click(0, false).isCancelled());
        assertEquals("world 1.5 70.0 -2.0 90.0 10.0", player.getLocation().toString());
        // Clicks on a warp, a pane or the close item are all cancelled, so nothing can be taken
        // out.
        assertTrue(server.click(18, false).isCancelled());
        assertTrue(server.click(22, true).isCancelled());
        assertNull(player.getOpenInventory());
    }

    @Test
    void delwarpRemovesTheWarpFromDisk() throws Exception {
        run("setwarp spawn");
        assertTrue(run("delwarp spawn").contains("Warp §dspawn §7has been deleted."));
        assertFalse(warps().contains("Warps.spawn"));
        start();
        assertTrue(run("warp spawn").contains("does not exist"));
    }

    @Test
    void infoPageUnderBothNames() {
        assertTrue(run("linkwarps").contains("Use §d/lw help"));
        assertTrue(player.messages.contains(" §7- §dVersion §8: §71.0.4"));
        assertTrue(run("lw").contains("Use §d/lw help"));
    }

    @Test
    void helpListsTheCommands() {
        run("linkwarps help");
        assertTrue(player.messages.contains(" §7- §d/setwarp <name> §8: §7To set a new warp."));
    }

    @Test
    void reloadRereadsBothFiles() throws Exception {
        // Only the menu title changes, from '&dWarps' to '&aPlaces', showing whether config.yml is
        // read again.
        Files.writeString(file("config.yml").toPath(), Files.readString(file("config.yml").toPath()).replace("'&dWarps'", "'&aPlaces'"));
        // farm has no X, Z, Yaw or Pitch, so they come back 0 in the Location below, and Slot 4
        // places its icon.
        Files.writeString(file("warps.yml").toPath(), "Warps:\n  farm:\n    World: world\n    Y: 80\n    Item: {DisplayName: farm, Icon: GRASS_BLOCK, Slot: 4}\n");
        assertTrue(run("linkwarps reload").contains("successfully"));
        server.dispatch(server.console, "lw reload");
        assertTrue(server.console.messages.get(0).contains("successfully"));
        run("warp farm");
        assertEquals("world 0.0 80.0 0.0 0.0 0.0", player.getLocation().toString());
        run("warps");
        assertEquals("§aPlaces", player.getOpenInventory().getTitle());
        assertEquals("GRASS_BLOCK farm", player.getOpenInventory().getTopInventory().getItem(4).toString());
    }

    @Test
    void tabCompletesLinkwarps() {
        // The trailing space makes an empty last argument, which every option starts with; RE is
        // lowercased before matching.
        assertEquals(List.of("help", "reload"), server.tabComplete(player, "linkwarps "));
        assertEquals(List.of("reload"), server.tabComplete(player, "lw RE"));
        assertEquals(List.of(), server.tabComplete(player, "lw help "));
    }

    private String latest;

    @Test
    void updateCheckComparesWithPluginYml() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/legacy/update.php", exchange -> {
            // Only the query for resource 97414 gets the version; any other gets an empty body,
            // which the checker logs as unreadable.
            byte[] body = ("resource=97414".equals(exchange.getRequestURI().getQuery()) ? latest : "").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Replaces the port-9 address ServerTest sets, so the servers check() enables ask this
        // one.
        System.setProperty("linkwarps.updateApi", "http://127.0.0.1:" + http.getAddress().getPort());
        assertTrue(check("1.0.4").contains("LinkWarps plugin (1.0.4) is up to date."));
        assertTrue(check("1.0.5").contains("LinkWarps plugin (1.0.5) has an update!"));
        http.stop(0);
    }

    // What the plug-in prints when a server enables it with the update API answering this version
    private String check(String version) throws Exception {
        latest = version;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Server server = new Server();
            // A new Server becomes the one Bukkit's static calls use, and each version gets its
            // own data folder under dir.
            server.load(getClass().getClassLoader(), new File(dir, version));
            // disable() joins the scheduler that ran the asynchronous check before the output is
            // read.
            server.disable();
        } finally {
            // Restored in finally, so a failing enable does not leave System.out captured for
            // later tests.
            System.setOut(console);
        }
        return out.toString();
    }
}
