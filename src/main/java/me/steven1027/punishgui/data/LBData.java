/*
 * Reads punishment data from the LiteBans database. history runs one query per punishment table
 * for the target's UUID on an async task and flattens each row into a pipe-delimited string. It
 * then schedules a main-thread task that opens HistoryGUI with the collected list. isBannedMuted
 * instead submits a Task to a fresh single-thread executor and blocks its caller until the answer
 * arrives.
 */
package me.steven1027.punishgui.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import litebans.api.Database;

import me.steven1027.punishgui.PunishGUI;
import me.steven1027.punishgui.ui.HistoryGUI;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class LBData {

    public static void history(Player staff, OfflinePlayer target) {
        // The braced names are table placeholders passed through the LiteBans prepareStatement;
        // each query binds the same UUID parameter.
        final List<String> query = Arrays.asList(
                "SELECT * FROM {bans} WHERE UUID=?;",
                "SELECT * FROM {mutes} WHERE UUID=?;",
                "SELECT * FROM {warnings} WHERE UUID=?;",
                "SELECT * FROM {kicks} WHERE UUID=?;"
        );
        // Written only inside the async task and handed to HistoryGUI after all four queries have
        // run.
        final List<String> result = new ArrayList<>();
        Bukkit.getScheduler().runTaskAsynchronously(PunishGUI.getInstance(), () -> {
            query.forEach(q -> {
                try (PreparedStatement statement = Database.get().prepareStatement(q)) {
                    statement.setString(1, target.getUniqueId().toString());
                    try (ResultSet set = statement.executeQuery()) {
                        while (set.next()) {
                            final String reason = set.getString("reason");
                            final String staffName = set.getString("banned_by_name");
                            // Example: a row with active=true is shown as ACTIVE, and anything
                            // else as EXPIRED.
                            final String active = set.getBoolean("active") ? "ACTIVE" : "EXPIRED";
                            final String date = Common.convertMillisToDate(set.getLong("time"));
                            final String expires = Common.convertMillisToDate(set.getLong("until"));
                            // Chosen by substring of the query text: a query containing bans gives
                            // ban, one containing mutes gives mute, and anything else gives warn.
                            final String type = q.contains("bans") ? "ban" : q.contains("mutes") ? "mute" : "warn";
                            // Entry format: reason|staff|active|date|expires|type
                            result.add(reason + "|" + staffName + "|" + active + "|" + date + "|" + expires + "|" + type);
                        }
                    }
                } catch (SQLException sqlException) {
                    // A failing table is logged and skipped; the remaining queries still run, and
                    // the GUI opens with whatever rows were gathered.
                    sqlException.printStackTrace();
                }
            });
            // Open the GUI back on the main thread
            Bukkit.getScheduler().scheduleSyncDelayedTask(PunishGUI.getInstance(), () -> new HistoryGUI().historyGUI(staff, target, result));
        });
    }

    // Returns [banned, muted], or an empty list if the lookup failed
    public static List<Boolean> isBannedMuted(OfflinePlayer target) {
        // A new executor per call, shut down once the result is taken; get() holds the calling
        // thread until Task finishes.
        final ExecutorService service = Executors.newSingleThreadExecutor();
        final Future<List<Boolean>> bools = service.submit(new Task(target));
        List<Boolean> isBannedMuted = new ArrayList<>();
        try {
            isBannedMuted.addAll(bools.get());
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        service.shutdown();
        return isBannedMuted;
    }
}
