package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API's InventoryClickEvent: a player's click on a slot of the menu that it has open.
 */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final Player whoClicked;
    private final int slot;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(InventoryView view, Player whoClicked, int slot) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /** The slot in the open menu; the stand-in's clicks are all in the menu, not in the player's own inventory. */
    public int getRawSlot() {
        return slot;
    }

    /** Null for an empty slot. */
    public ItemStack getCurrentItem() {
        return view.getTopInventory().getItem(slot);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
