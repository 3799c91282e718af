package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's InventoryView: the menu that a player has open.
 */
public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top.title;
    }
}
