package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: the colour-code helpers only.
 */
public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-or])", "\u00A7");
    }

    public static String stripColor(String input) {
        return input.replaceAll("\u00A7.", "");
    }
}
