/*
 * Handles clicks in the plugin's three menus, which it tells apart by the title with colour codes
 * removed: the main menu ("PunishGUI:"), the history view ("History:") and the punishment menu
 * ("Punishing:"). Each click in these menus is cancelled so items cannot be moved, and the
 * target's name is read back from the title after ": ". A click on a configured button slot opens
 * the history, the punishment menu or the main menu. Other slots in the punishment menu run the
 * command that PunishGUI stored for this staff member when it built that menu.
 */
package me.steven1027.punishgui.listeners;

import me.steven1027.punishgui.data.ConfigValues;
import me.steven1027.punishgui.data.LBData;
import me.steven1027.punishgui.ui.MainGUI;
import me.steven1027.punishgui.ui.PunishGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onClick(InventoryClickEvent event) {
        // Clicks on empty slots return before any title check, so they are neither cancelled nor
        // handled.
        if (event.getCurrentItem() == null) {
            return;
        }
        Player staff = (Player) event.getWhoClicked();
        if (ChatColor.stripColor(event.getView().getTitle()).startsWith("PunishGUI:")) {
            // DENY applies to every slot in the view, including the staff member's own inventory
            // below the menu.
            event.setResult(Event.Result.DENY);

            // The titles are built as "<prefix>: <name>", so splitting on ": " leaves the coloured
            // name at index 1, which is then stripped of its colour codes.
            OfflinePlayer target = Bukkit.getOfflinePlayer(ChatColor.stripColor(event.getView().getTitle().split(": ")[1]));
            // Raw slots count the menu first, so they match the slot numbers the menu builders
            // wrote their items to.
            if (event.getRawSlot() == (int) ConfigValues.HISTORY_ITEM_SLOT.getValue()) {
                LBData.history(staff, target);
                return;
            }
            if (event.getRawSlot() == (int) ConfigValues.NEW_PUNISHMENT_ITEM_SLOT.getValue()) {
                new PunishGUI().punishGUI(staff, target);
                return;
            }
        }

        // The three checks are separate ifs, but each title starts with a different prefix, so at
        // most one branch runs per click.
        if(ChatColor.stripColor(event.getView().getTitle()).startsWith("History:")) {
            event.setResult(Event.Result.DENY);
            OfflinePlayer target = Bukkit.getOfflinePlayer(ChatColor.stripColor(event.getView().getTitle().split(": ")[1]));
            if(event.getRawSlot() == (int) ConfigValues.HISTORY_BACK_ITEM_SLOT.getValue()) {
                new MainGUI().mainGUI(staff, target);
                return;
            }
        }

        if (ChatColor.stripColor(event.getView().getTitle()).startsWith("Punishing:")) {
            event.setResult(Event.Result.DENY);
            OfflinePlayer target = Bukkit.getOfflinePlayer(ChatColor.stripColor(event.getView().getTitle().split(": ")[1]));
            // The back slot is checked first, so it wins even if a punishment entry was also
            // stored under that index.
            if (event.getRawSlot() == (int) ConfigValues.PUNISH_BACK_ITEM_SLOT.getValue()) {
                new MainGUI().mainGUI(staff, target);
                return;
            }
            // Any other slot runs the command stored for that index when this staff member's
            // punishment menu was built. Slot n holds the nth punishment; a slot with no command,
            // such as one in the staff member's own inventory, runs nothing.
            String command = PunishGUI.getCommandForSlot(staff).get(event.getRawSlot());
            if (command != null) {
                staff.performCommand(command);
            }
        }

    }
}
