/*
 * Builds the 54-slot punishment menu for a target, titled "Punishing: <name>", from the top-level
 * entries of the punishments file. Each entry supplies an Item, Name, Command and Lore; the nth
 * entry is drawn in slot n and its command, with {player} replaced by the target's name, is stored
 * under n. These commands go into a fresh map registered for the staff member before the loop,
 * which the click listener fetches through getCommandForSlot. A configured back item is placed
 * last.
 */
package me.steven1027.punishgui.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.steven1027.punishgui.data.ConfigValues;
import me.steven1027.punishgui.data.PunishmentsFile;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PunishGUI {

    /**
     * Maps each staff member to the slot indexes and commands of the menu last opened for them,
     * with the target's name already filled in. The click listener reads the clicking staff
     * member's map to run the command for a clicked slot.
     */
    private static final HashMap<UUID, HashMap<Integer, String>> commandForSlot = new HashMap<>();

    public void punishGUI(Player staff, OfflinePlayer target) {
        Inventory inv = Bukkit.createInventory(null, 54, Common.color("&cPunishing: &f" + target.getName()));
        // A single ItemStack is reused for every entry; its type and meta are reset each
        // iteration.
        ItemStack punishItem = new ItemStack(Material.AIR);
        ItemMeta punishItemMeta = punishItem.getItemMeta();

        int counter = 0;
        HashMap<Integer, String> commands = new HashMap<>();
        // Registering a new map replaces the one from the staff member's previous punishment menu,
        // so commands for an earlier target no longer match.
        commandForSlot.put(staff.getUniqueId(), commands);
        // getKeys(false) returns only top-level entry names, and their order sets the slot order.
        for (String punishmentName : PunishmentsFile.get().getKeys(false)) {
            ConfigurationSection punishmentSection = PunishmentsFile.get().getConfigurationSection(punishmentName);

            //Different config values
            Material material = Material.matchMaterial(punishmentSection.getString("Item"));
            String name = punishmentSection.getString("Name");
            String command = punishmentSection.getString("Command");
            List<String> lore = punishmentSection.getStringList("Lore");

            //Set up the Punishment Item
            punishItem.setType(material == null ? Material.BARRIER : material);
            // The meta is fetched again after the type changes so it matches the new material.
            punishItemMeta = punishItem.getItemMeta();
            punishItemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            punishItemMeta.setDisplayName(Common.color(name));
            punishItemMeta.setLore(Common.color(lore));
            punishItem.setItemMeta(punishItemMeta);

            //Put the slot and command into a HashMap
            commands.put(counter, command.replace("{player}", target.getName()));
            // The counter is both the map key and the slot, so entry 0 sits in slot 0 and runs the
            // command stored under 0.
            inv.setItem(counter++, punishItem);
        }

        ItemStack item = new ItemStack(Material.matchMaterial(ConfigValues.PUNISH_BACK_ITEM_TYPE.getValue()));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Common.color(ConfigValues.PUNISH_BACK_ITEM_NAME.getValue().toString()));

        if (ConfigValues.PUNISH_BACK_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.PUNISH_BACK_ITEM_LORE.getValue()));
        }

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);
        // If the back slot falls within the entries, the back item covers that entry, and the
        // listener's back check runs before the command lookup.
        inv.setItem(ConfigValues.PUNISH_BACK_ITEM_SLOT.getValue(), item);

        staff.openInventory(inv);
    }

    /**
     * Returns null for a staff member for whom punishGUI has never run.
     */
    public static HashMap<Integer, String> getCommandForSlot(Player staff) {
        return commandForSlot.get(staff.getUniqueId());
    }
}
