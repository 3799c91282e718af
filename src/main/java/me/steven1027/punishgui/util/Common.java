/*
 * Turns &-colour codes into the server's colour form for single lines and for lists, and formats
 * epoch milliseconds as day/month/year hour:minute text. A player's status reads online or gives
 * the last-played time.
 */
package me.steven1027.punishgui.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class Common {

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static List<String> color(List<String> lines) {
        List<String> colored = new ArrayList<>();
        for (String line : lines) {
            colored.add(color(line));
        }
        return colored;
    }

    /**
     * 0 or less is a punishment that never expires, or a player who never joined: "Never".
     */
    public static String convertMillisToDate(long millis) {
        return millis <= 0 ? "Never" : new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(millis));
    }

    public static String onlineStatus(OfflinePlayer player) {
        // Being online wins over the last-played time; an offline player who never joined has 0
        // and so reads "Never".
        return player.isOnline() ? "&aOnline" : convertMillisToDate(player.getLastPlayed());
    }
}
