/*
 * Checks the refusal paths: a missing argument, an unknown or taken name, a console sender and a
 * missing permission node. Each is judged by the reply and by the warps file, the open menu or the
 * player's position staying unchanged. The player starts as operator, so permission cases call
 * setOp(false) first.
 */
package me.galvito.linkwarps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

// The error replies of each command, and of a click in the menu.
class ErrorsTest extends ServerTest {

    /**
     * Compared with endsWith, so text before the message in the reply does not matter.
     */
    static final String NO_PERMISSION = "§cYou do not have permission to do that.";
    static final String CONSOLE = "§cOnly players can use this command.";

    /**
     * Reads the console's first message, which the console keeps for the whole test, so each test
     * calls this at most once.
     */
    void console(String line, String reply) {
        server.dispatch(server.console, line);
        assertTrue(server.console.messages.get(0).endsWith(reply));
    }

    @Test
    void setwarpErrors() {
        assertTrue(run("setwarp").contains("/setwarp <name>"));
        run("setwarp spawn");
        assertTrue(run("setwarp spawn").contains("§dspawn §calready exists."));
        console("setwarp spawn", CONSOLE);
        // Operators pass every permission check, so op is taken away before the node checks.
        player.setOp(false);
        assertTrue(run("setwarp farm").endsWith(NO_PERMISSION));
        // warps() reads warps.yml from disk, so this shows the refused command saved nothing.
        assertFalse(warps().contains("Warps.farm"));
    }

    // A warp whose stored Permission node is warps.vip, read in by a reload
    void vipWarp() throws Exception {
        // Written to disk and read in with /lw reload; X, Z, Yaw and Pitch are absent, so they
        // read as 0.
        Files.writeString(file("warps.yml").toPath(), "Warps:\n  vip:\n    World: world\n    Y: 90\n    Permission: warps.vip\n"
                + "    Item: {DisplayName: vip, Icon: GRASS_BLOCK, Slot: 0}\n");
        run("lw reload");
    }

    @Test
    void warpErrors() throws Exception {
        assertTrue(run("warp").contains("/warp <name>"));
        assertTrue(run("warp nowhere").contains("§dnowhere §cdoes not exist."));
        vipWarp();
        player.setOp(false);
        assertTrue(run("warp vip").endsWith(NO_PERMISSION));
        player.addPermission("linkwarps.command.warp");
        // The command node alone is still refused, since this warp also needs its own node,
        // warps.vip.
        assertTrue(run("warp vip").endsWith(NO_PERMISSION));
        player.addPermission("warps.vip");
        assertTrue(run("warp vip").contains("Teleported to §dvip"));
    }

    @Test
    void warpsErrors() {
        console("warps", CONSOLE);
        player.setOp(false);
        assertTrue(run("warps").endsWith(NO_PERMISSION));
        assertNull(player.getOpenInventory());
    }

    @Test
    void delwarpErrors() {
        assertTrue(run("delwarp").contains("/delwarp <name>"));
        assertTrue(run("delwarp nowhere").contains("§dnowhere §cdoes not exist."));
        run("setwarp spawn");
        console("delwarp spawn", CONSOLE);
        player.setOp(false);
        assertTrue(run("delwarp spawn").endsWith(NO_PERMISSION));
        assertTrue(warps().contains("Warps.spawn"));
    }

    @Test
    void menuClickWithoutPermission() throws Exception {
        vipWarp();
        run("warps");
        player.setOp(false);
        server.click(0, false);
        assertTrue(last().endsWith(NO_PERMISSION));
        player.addPermission("linkwarps.gui.warp");
        // Cleared so that last() throws if the second click sends nothing, instead of finding the
        // first refusal.
        player.messages.clear();
        assertTrue(server.click(0, false).isCancelled());
        assertTrue(last().endsWith(NO_PERMISSION));
        assertEquals(64, player.getLocation().getY());
    }

    @Test
    void linkwarpsWithoutPermission() {
        player.setOp(false);
        assertTrue(run("lw").endsWith(NO_PERMISSION));
        assertTrue(run("lw help").endsWith(NO_PERMISSION));
        assertTrue(run("lw reload").endsWith(NO_PERMISSION));
    }
}
