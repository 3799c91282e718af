package litebans.api;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;

import standin.Server;

/**
 * Stand-in for the LiteBans API's Database: an H2 database at plugins/LiteBans/litebans under the
 * running stand-in server's folder, with LiteBans' four punishment tables.
 */
public class Database {
    private static final List<String> TABLES = List.of("bans", "mutes", "warnings", "kicks");
    private final Connection connection;

    private Database(File file) throws SQLException {
        connection = DriverManager.getConnection("jdbc:h2:" + file.getAbsolutePath());
        try (Statement statement = connection.createStatement()) {
            for (String table : TABLES) {
                statement.execute("CREATE TABLE IF NOT EXISTS litebans_" + table + " (id BIGINT AUTO_INCREMENT PRIMARY KEY,"
                        + " uuid VARCHAR(36), reason VARCHAR(2048), banned_by_name VARCHAR(128), time BIGINT, until BIGINT, active BOOLEAN)");
            }
        }
    }

    /** Opened on first use, and kept open while the stand-in server runs. */
    public static synchronized Database get() {
        Server server = Bukkit.getServer();
        if (server.database == null) {
            try {
                server.database = new Database(new File(server.root, "plugins/LiteBans/litebans"));
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
        return server.database;
    }

    /** Replaces {bans}, {mutes}, {warnings} and {kicks} with their tables' names. */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        for (String table : TABLES) {
            sql = sql.replace("{" + table + "}", "litebans_" + table);
        }
        return connection.prepareStatement(sql);
    }

    public boolean isPlayerBanned(UUID uuid, String ip) {
        return isActive("bans", uuid);
    }

    public boolean isPlayerMuted(UUID uuid, String ip) {
        return isActive("mutes", uuid);
    }

    /** An active row that never expires (until 0 or less) or has not expired yet. */
    private boolean isActive(String table, UUID uuid) {
        try (PreparedStatement statement = prepareStatement("SELECT COUNT(*) FROM {" + table + "} WHERE uuid=? AND active AND (until <= 0 OR until > ?)")) {
            statement.setString(1, uuid.toString());
            statement.setLong(2, System.currentTimeMillis());
            try (ResultSet set = statement.executeQuery()) {
                set.next();
                return set.getInt(1) > 0;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() throws SQLException {
        connection.close();
    }
}
