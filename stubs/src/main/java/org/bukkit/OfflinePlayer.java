package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Bukkit API's OfflinePlayer: a player known by name, who may never have joined.
 */
public class OfflinePlayer {
    private final String name;
    protected long lastPlayed;

    public OfflinePlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() {
        return false;
    }

    /** 0 for a player who never joined. */
    public long getLastPlayed() {
        return lastPlayed;
    }
}
