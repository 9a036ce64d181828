// Stand-in for the server's API: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
        this.view = view;
        this.slot = slot;
        this.click = click;
    }

    public InventoryView getView() {
        return view;
    }

    /**
     * Looks only in the top inventory; Bukkit's slot can also reach the player's inventory.
     */
    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
