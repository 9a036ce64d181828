/*
 * Handles clicks inside the warps menu, which is recognised by its view title equaling the
 * color-translated GUI.TITLE config value. A left click by a player holding the gui permission
 * matches the clicked item's display name against every warp's stored DisplayName. A matching warp
 * teleports the player after its optional permission check. Clicking the close item closes the
 * inventory. Any click on a non-null slot in the menu is cancelled.
 */
package me.galvito.linkwarps.listeners;

import me.galvito.linkwarps.Main;
import me.galvito.linkwarps.Permissions;
import me.galvito.linkwarps.commands.WarpCommand;
import me.galvito.linkwarps.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class WarpsMenuClickListener implements Listener {

    private final Main plugin;

    /**
     * Kept only to build locations with teleportToLoc, never to run the command.
     */
    private final WarpCommand warpCommand;

    public WarpsMenuClickListener(Main plugin) {
        this.plugin = plugin;

        this.warpCommand = new WarpCommand(plugin);
    }

    @EventHandler
    public void onWarpsMenuClick(InventoryClickEvent e) {

        // The title is read from the config on every click, so a reloaded GUI.TITLE takes effect
        // for new menus.
        String invTitle = Utils.color(plugin.getConfig().getString("GUI.TITLE"));

        if (e.getView().getTitle().equals(invTitle)) {

            // A click on an empty slot returns here, before the cancel at the end.
            if (e.getCurrentItem() == null) {
                return;
            }

            // The clicker is cast to Player without a check.
            Player player = (Player)e.getWhoClicked();

            if (e.getClick().isLeftClick()) {

                if (player.hasPermission(Permissions.GUI_WARP.getPermission())) {

                    // The loop does not stop at the first match. Every warp whose colored display
                    // name equals the item's name is processed.
                    for (String name : plugin.warps.getKeys("Warps", false)) {

                        String warpName = plugin.warps.getString("Warps." + name + ".Item.DisplayName");

                        if (e.getCurrentItem().getItemMeta().getDisplayName().equals(Utils.color(warpName))) {

                            // Here a missing key means the warp is open, whereas WarpCommand
                            // checks the stored value for null.
                            if (!plugin.warps.contains("Warps." + name + ".Permission")) {

                                player.teleport(warpCommand.teleportToLoc(name));

                                // The message names the warp by its stored DisplayName, not by its
                                // key.
                                player.sendMessage(plugin.messageManager.getTELEPORT_SUCCESS().replace("%warp%", warpName));
                            }
                            else if (player.hasPermission(plugin.warps.getString("Warps." + name + ".Permission"))){

                                player.teleport(warpCommand.teleportToLoc(name));

                                player.sendMessage(plugin.messageManager.getTELEPORT_SUCCESS().replace("%warp%", warpName));
                            }
                            else {
                                player.sendMessage(plugin.messageManager.getNOPERMISSION());
                            }
                        }
                    }
                }
                else {
                    player.sendMessage(plugin.messageManager.getNOPERMISSION());
                }
            }

            // This runs for every click type, after any teleport, and compares the clicked item
            // with the manager's close item.
            if (e.getCurrentItem().equals(plugin.itemManager.getClose()))
                player.closeInventory();

            // Cancelling keeps menu items from being moved or taken.
            e.setCancelled(true);
        }
    }

}
