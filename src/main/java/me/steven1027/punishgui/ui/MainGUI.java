/*
 * Builds the 36-slot main menu for a target, titled "PunishGUI: <name>" so the click listener can
 * find it. It places a player head with the target's last-seen status, a new-punishment button, a
 * history button, and items showing whether the target is banned or muted. The listener matches
 * clicks on the new-punishment and history slots through the same config keys to open PunishGUI or
 * the history. Ban and mute state come from LBData.isBannedMuted, whose index 0 is read as banned
 * and index 1 as muted.
 */
package me.steven1027.punishgui.ui;

import java.util.ArrayList;
import java.util.Arrays;

import me.steven1027.punishgui.data.ConfigValues;
import me.steven1027.punishgui.data.LBData;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MainGUI {

    public void mainGUI(Player staff, OfflinePlayer target) {
        Inventory inv = Bukkit.createInventory(null, 36, Common.color("&cPunishGUI: &f" + target.getName()));
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
        // Setting the owning player makes the head show the target's skin.
        skullMeta.setOwningPlayer(target);
        skullMeta.setDisplayName(Common.color(ConfigValues.SKULL_ITEM_NAME.getValue().toString().replace("{player}", target.getName())));
        // The lore is a single line; no configured lore is used for the head.
        skullMeta.setLore(Arrays.asList(Common.color("&7Last seen: " + Common.onlineStatus(target))));
        item.setItemMeta(skullMeta);
        inv.setItem(ConfigValues.SKULL_ITEM_SLOT.getValue(), item);

        item = new ItemStack(Material.matchMaterial(ConfigValues.NEW_PUNISHMENT_ITEM_TYPE.getValue()));
        // This one meta object is edited and applied to the history, banned and muted items as
        // well, so a lore set here stays on a later item whose lore config is null.
        ItemMeta meta = item.getItemMeta();

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.setDisplayName(Common.color(ConfigValues.NEW_PUNISHMENT_ITEM_NAME.getValue().toString()));

        if (ConfigValues.NEW_PUNISHMENT_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.NEW_PUNISHMENT_ITEM_LORE.getValue()));
        }
        item.setItemMeta(meta);
        inv.setItem(ConfigValues.NEW_PUNISHMENT_ITEM_SLOT.getValue(), item);

        item = new ItemStack(Material.matchMaterial(ConfigValues.HISTORY_ITEM_TYPE.getValue()));

        meta.setDisplayName(Common.color(ConfigValues.HISTORY_ITEM_NAME.getValue().toString()));

        if (ConfigValues.HISTORY_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.HISTORY_ITEM_LORE.getValue()));
        }
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);
        inv.setItem(ConfigValues.HISTORY_ITEM_SLOT.getValue(), item);

        // isBannedMuted is called again for each of the four ban and mute lookups rather than
        // stored once.
        item = new ItemStack(LBData.isBannedMuted(target).get(0) ? Material.matchMaterial(ConfigValues.BANNED_ITEM_TYPE.getValue())
                : Material.matchMaterial(ConfigValues.NOT_BANNED_ITEM_TYPE.getValue()));

        // The {banned} placeholder becomes a red TRUE or a green FALSE, matching the banned or
        // not-banned material chosen above.
        meta.setDisplayName(Common.color(LBData.isBannedMuted(target).get(0) ? ConfigValues.BANNED_ITEM_NAME.getValue().toString().replace("{banned}", "&c&lTRUE") : ConfigValues.BANNED_ITEM_NAME.getValue().toString().replace("{banned}", "&a&lFALSE")));

        if (ConfigValues.BANNED_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.BANNED_ITEM_LORE.getValue()));
        }

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);

        // When the banned item is disabled it is still built, just not placed, so its slot stays
        // empty.
        if (!(boolean) ConfigValues.BANNED_ITEM_DISABLED.getValue()) {
            inv.setItem(ConfigValues.BANNED_ITEM_SLOT.getValue(), item);
        }

        item = new ItemStack(LBData.isBannedMuted(target).get(1) ? Material.matchMaterial(ConfigValues.MUTED_ITEM_TYPE.getValue())
                : Material.matchMaterial(ConfigValues.NOT_MUTED_ITEM_TYPE.getValue()));

        // Same pattern as the banned item, with {muted} filled from index 1.
        meta.setDisplayName(Common.color(LBData.isBannedMuted(target).get(1) ? ConfigValues.MUTED_ITEM_NAME.getValue().toString().replace("{muted}", "&c&lTRUE") : ConfigValues.MUTED_ITEM_NAME.getValue().toString().replace("{muted}", "&a&lFALSE")));

        if (ConfigValues.MUTED_ITEM_LORE.getValue() != null) {
            meta.setLore(Common.color((ArrayList<String>) ConfigValues.MUTED_ITEM_LORE.getValue()));
        }

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        item.setItemMeta(meta);

        if (!(boolean) ConfigValues.MUTED_ITEM_DISABLED.getValue()) {
            inv.setItem(ConfigValues.MUTED_ITEM_SLOT.getValue(), item);
        }
        // Opening the inventory last shows the menu only after every item is in place.
        staff.openInventory(inv);
    }
}
