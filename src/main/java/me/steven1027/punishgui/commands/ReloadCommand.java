/*
 * Handles /pugui. With the single argument reload and the pugui.reload permission, it re-reads
 * gui.yml and then punishments.yml from disk. Any other argument shape prints a three-line help
 * text. A reload failure is reported to the sender and the stack trace goes to the console.
 */
package me.steven1027.punishgui.commands;

import java.io.IOException;

import me.steven1027.punishgui.data.GUIFile;
import me.steven1027.punishgui.data.PunishmentsFile;
import me.steven1027.punishgui.util.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class ReloadCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!label.equalsIgnoreCase("pugui")) return false;

        // Matching ignores case, so "/pugui RELOAD" reloads, while "/pugui reload x" falls through
        // to the help text.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission("pugui.reload")) {
                sender.sendMessage(Common.color("&cYou do not have permission to use this command!"));
                return false;
            }
            try {
                // If GUIFile.reload throws, PunishmentsFile.reload is not reached in this call.
                GUIFile.reload();
                PunishmentsFile.reload();
                sender.sendMessage(Common.color("&aConfig file successfully reloaded!"));
                return true;
            } catch (IOException | InvalidConfigurationException e) {
                sender.sendMessage(Common.color("&cFailed to reload config file. Check the console"));
                e.printStackTrace();
                return false;
            }
        }
        // Reached with no arguments or with any unrecognised ones; returning true keeps Bukkit
        // from also printing the usage string.
        sender.sendMessage(Common.color("&e&lPunishGUI"));
        sender.sendMessage(Common.color("&e/punish [player] - &fOpen punish GUI for player"));
        sender.sendMessage(Common.color("&e/pugui reload - &fReloads the config files"));
        return true;
    }
}
