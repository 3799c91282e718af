/*
 * Callable run by LBData.isBannedMuted on its executor; it asks LiteBans whether the target is
 * banned and then whether it is muted.
 */
package me.steven1027.punishgui.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import litebans.api.Database;

import org.bukkit.OfflinePlayer;

class Task implements Callable<List<Boolean>> {
    private final OfflinePlayer target;

    Task(OfflinePlayer target) {
        this.target = target;
    }

    @Override
    public List<Boolean> call() throws Exception {
        List<Boolean> bools = new ArrayList<>();
        // Index 0 holds the banned flag and index 1 the muted flag; an exception here reaches the
        // caller as an ExecutionException from the Future.
        bools.add(Database.get().isPlayerBanned(target.getUniqueId(), null));
        bools.add(Database.get().isPlayerMuted(target.getUniqueId(), null));
        return bools;
    }
}
