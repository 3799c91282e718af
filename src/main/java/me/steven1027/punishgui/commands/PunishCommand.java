/*
 * Handles /punish and its alias p. Checks run in order: LiteBans present, exactly one argument,
 * sender is a player, sender holds pugui.punish. If all pass, the named target is resolved and the
 * main punishment GUI opens for the staff member. Each failed check messages the sender and
 * returns false.
 */
package me.steven1027.punishgui.commands;

import me.steven1027.punishgui.ui.MainGUI;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PunishCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other label returns false without a message.
        if (!label.equalsIgnoreCase("punish") && !label.equalsIgnoreCase("p")) return false;
        if (Bukkit.getPluginManager().getPlugin("LiteBans") == null) {
            sender.sendMessage(Common.color("&cLiteBans is not detected on this server! Please install it to use this command"));
            return false;
        }
        // For example, "/punish" and "/punish a b" both stop here.
        if (args.length != 1) {
            sender.sendMessage(Common.color("&cThe the correct usage is: /punish [player]"));
            return false;
        }
        // The player check comes before the permission check, so the console gets the player-only
        // message even though it has permissions.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Common.color("&cYou must be a player to use this command!"));
            return false;
        }
        if (!sender.hasPermission("pugui.punish")) {
            sender.sendMessage(Common.color("&cYou do not have permission to use this command!"));
            return false;
        }

        // Lookup is by name through Bukkit; the returned OfflinePlayer is passed on without
        // checking whether that player has ever joined.
        final OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
        final Player staff = (Player) sender;

        new MainGUI().mainGUI(staff, target);

        return true;
    }
}
