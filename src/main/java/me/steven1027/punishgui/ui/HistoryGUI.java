/*
 * Builds a 54-slot view of the punishment history handed in by the caller, titled "History:
 * <name>" so the click listener can recognise it. Each history string holds six pipe-separated
 * fields (reason, staff, active, date, expires, type) and becomes one item, filled into slots from
 * 0 in list order. Its material comes from the configured item for its type, and its lore from the
 * configured template with placeholders filled in. A back item is placed last at its configured
 * slot.
 */
package me.steven1027.punishgui.ui;

import java.util.ArrayList;
import java.util.List;

import me.steven1027.punishgui.data.ConfigValues;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HistoryGUI {

    public void historyGUI(Player staff, OfflinePlayer target, List<String> history) {
        Inventory inv = Bukkit.createInventory(null, 54, Common.color("&cHistory: &f" + target.getName()));
        ItemStack historyItem = new ItemStack(Material.FEATHER);
        ItemMeta historyItemMeta = historyItem.getItemMeta();

        // Entries take consecutive slots, so the back item written afterwards replaces any entry
        // at the back item's slot.
        int slot = 0;
        for (String punishment : history) {
            // The pipe is escaped because split takes a regex; "Spam|Mod|ACTIVE|d|Never|ban" gives
            // reason "Spam" and type "ban".
            String[] historySplit = punishment.split("\\|");
            String reason = historySplit[0];
            String staffName = historySplit[1];
            String active = historySplit[2];
            String date = historySplit[3];
            String expires = historySplit[4];
            String type = historySplit[5];

            //Change the item based off type
            if (type.equalsIgnoreCase("warn")) {
                historyItem = new ItemStack(Material.matchMaterial(ConfigValues.HISTORY_GUI_WARN_ITEM.getValue()));
            }

            if (type.equalsIgnoreCase("ban")) {
                historyItem = new ItemStack(Material.matchMaterial(ConfigValues.HISTORY_GUI_BAN_ITEM.getValue()));
            }

            if (type.equalsIgnoreCase("mute")) {
                historyItem = new ItemStack(Material.matchMaterial(ConfigValues.HISTORY_GUI_MUTE_ITEM.getValue()));
            }

            List<String> configLore = new ArrayList<>();
            List<String> lore = new ArrayList<>();

            //If the lore is disabled this will be null
            if (ConfigValues.HISTORY_GUI_LORE.getValue() != null) {
                configLore = ConfigValues.HISTORY_GUI_LORE.getValue();
            }

            for (String string : configLore) {
                // {active} shows True for "ACTIVE", Revoked for an inactive one with expiry "Never",
                // which cannot have run out, and False otherwise.
                lore.add(string.replace("{reason}", reason).replace("{staff}", staffName).replace("{expires}", expires)
                        .replace("{active}", active.equals("ACTIVE") ? "&cTrue" : (expires.equals("Never") ? "&aRevoked" : "&aFalse"))
                        .replace("{issued}", date));
            }
            // The name uses exact lower-case matches, so any other type, including "BAN", is shown
            // as Mute.
            historyItemMeta.setDisplayName(Common.color(type.equals("ban") ? "&cBan" : type.equals("warn") ? "&cWarn" : "&cMute"));
            historyItemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            historyItemMeta.setLore(Common.color(lore));
            historyItem.setItemMeta(historyItemMeta);

            // Post-increment writes this entry at the current slot and moves the next entry one
            // slot on.
            inv.setItem(slot++, historyItem);
        }

        //Set the back ItemStack
        ItemStack item = new ItemStack(Material.matchMaterial(ConfigValues.HISTORY_BACK_ITEM_TYPE.getValue()));
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(Common.color(ConfigValues.HISTORY_BACK_ITEM_NAME.getValue().toString()));

        if (ConfigValues.HISTORY_BACK_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.HISTORY_BACK_ITEM_LORE.getValue()));
        }

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);
        // The listener reads the same HISTORY_BACK_ITEM_SLOT key, so the button and its click
        // handling stay in step.
        inv.setItem(ConfigValues.HISTORY_BACK_ITEM_SLOT.getValue(), item);

        staff.openInventory(inv);
    }
}
