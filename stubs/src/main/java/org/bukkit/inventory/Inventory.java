package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's Inventory: a menu of slots, each holding a copy of the stack it was given.
 */
public class Inventory {
    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item.clone();
    }
}
