package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import standin.Server;

/**
 * Stand-in for the Bukkit API's Player: a player who joined the stand-in server, which prints what
 * the player is shown.
 */
public class Player extends OfflinePlayer implements CommandSender {
    private final Server server;
    private boolean op;
    private InventoryView openInventory;

    public Player(String name, Server server) {
        super(name);
        this.server = server;
        lastPlayed = System.currentTimeMillis();
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Any permission is granted to an op and none to anyone else, whatever its name, unlike
        // Bukkit, where permission defaults and attachments decide.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + getName() + "] " + message);
    }

    public boolean performCommand(String line) {
        server.out.println(getName() + " issued server command: /" + line);
        server.dispatch(this, line);
        return true;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        sendMessage("opens '" + openInventory.getTitle() + "' (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                server.out.println("  " + slot + " " + item.getType() + " '" + meta.getDisplayName() + "' "
                        + String.join(" / ", meta.getLore()));
            }
        }
        return openInventory;
    }
}
