package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

/**
 * Stand-in for the Bukkit API's SkullMeta: the meta of a PLAYER_HEAD, with the player it shows.
 */
public class SkullMeta extends ItemMeta {
    private OfflinePlayer owningPlayer;

    public boolean setOwningPlayer(OfflinePlayer owningPlayer) {
        this.owningPlayer = owningPlayer;
        return true;
    }
}
