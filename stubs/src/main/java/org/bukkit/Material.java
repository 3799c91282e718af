package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material: the materials that the plug-in and its bundled files name.
 */
public enum Material {
    AIR, ANVIL, ARROW, BARRIER, BOOK, FEATHER, LIME_WOOL, OAK_DOOR, ORANGE_WOOL, PAPER, PLAYER_HEAD, RED_WOOL;

    /** Case-insensitive; null for an unknown name. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
