/*
 * Checks the punish plug-in end to end through the text the server prints. Each test starts a
 * Server on a fresh temporary folder, feeds it lines such as join, op, click and player commands,
 * and compares the captured output with colour codes stripped. start and type clear the one shared
 * buffer before each step, so every assertion sees only that step's output. Rows go straight into
 * the punishment tables through Database, so the menus can be checked against known bans, mutes,
 * warnings and kicks. After each test, stop shuts that test's server down.
 */
package me.steven1027.punishgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.util.List;

import litebans.api.Database;

import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/**
 * Drives the stand-in server in-process: the plug-in loads from its plugin.yml on the test class
 * path, players join, type commands and click slots, and the console output is checked.
 */
class PunishGUITest {
    /**
     * One hour in milliseconds, used to place expiry times before or after now.
     */
    private static final long HOUR = 3_600_000;

    @TempDir
    File dir;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    /** Starts a server, plug-in enabled; returns what enabling printed, colour codes removed. */
    private String start(boolean liteBans) throws Exception {
        output.reset();
        // Autoflush writes each printed line to the buffer at once, and UTF-8 matches the charset
        // that printed decodes with. liteBans is passed on so a test can start without LiteBans.
        server = new Server(dir, new PrintStream(output, true, StandardCharsets.UTF_8), liteBans);
        // load must come before enable, and what enabling prints becomes the return value.
        server.load(getClass().getClassLoader());
        server.enable();
        return printed();
    }

    /** Types the lines and returns their output, colour codes removed. */
    private String type(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            // Lines of the form 'Name: /command' act for that player, as the 'issued server
            // command' lines in the output show.
            server.type(line);
        }
        return printed();
    }

    private String printed() {
        // Drops the section sign and the one character after it, so "&aOnline", coloured to
        // "§aOnline", is compared as "Online".
        return output.toString(StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
    }

    private String startAsStaff() throws Exception {
        start(true);
        // Leaves Steve, an op, with the main menu for Alex open, which the click tests build on.
        return type("join Steve", "op Steve", "Steve: /punish Alex");
    }

    private void insert(String table, String player, String reason, long time, long until, boolean active) throws Exception {
        // Each {table} is swapped for its table name by Database.prepareStatement. The staff name
        // is fixed as 'Mod', which the history lore shows.
        try (PreparedStatement statement = Database.get().prepareStatement("INSERT INTO {" + table + "} "
                + "(uuid, reason, banned_by_name, time, until, active) VALUES (?, ?, 'Mod', ?, ?, ?)")) {
            // Keyed by the UUID that Bukkit.getOfflinePlayer gives for the name, so Alex's rows
            // are found for Alex and Bob's are not.
            statement.setString(1, Bukkit.getOfflinePlayer(player).getUniqueId().toString());
            statement.setString(2, reason);
            statement.setLong(3, time);
            statement.setLong(4, until);
            statement.setBoolean(5, active);
            statement.executeUpdate();
        }
    }

    private Path file(String name) {
        // The plug-in's data folder under the server root, where enabling writes gui.yml and
        // punishments.yml.
        return dir.toPath().resolve("plugins/PunishGUI/" + name);
    }

    @AfterEach
    void stop() throws Exception {
        // Every test calls start first, so server is set here. A test that restarts leaves only
        // its second server for this stop.
        server.stop();
    }

    @Test
    void enablingWritesTheFilesAndKeepsAnEditedCopy() throws Exception {
        String enabled = start(true);
        assertTrue(enabled.contains("| > Plugin successfully loaded"));
        assertFalse(enabled.contains("LiteBans not detected"));
        assertTrue(Files.exists(file("punishments.yml")));
        // The head name in gui.yml is edited between two starts. The edited name shows after the
        // restart, so enabling keeps an existing file rather than writing it again.
        Files.writeString(file("gui.yml"), Files.readString(file("gui.yml")).replace("'&e{player}'", "'&eTarget {player}'"));
        // Stopped by hand so that the next start reads the edited file.
        server.stop();

        start(true);
        // Alex never joined, so last-played is 0 and the lore reads Never.
        assertTrue(type("join Steve", "op Steve", "Steve: /punish Alex").contains("  13 PLAYER_HEAD 'Target Alex' Last seen: Never"));
    }

    @Test
    void punishAndItsAliasOpenTheMainMenuWithTheDatabaseState() throws Exception {
        start(true);
        // A ban with until 0 never expires, so Alex counts as banned.
        insert("bans", "Alex", "Cheating", 1, 0, true);
        // Alex's mute ended an hour ago, so although it is active it reads Muted: FALSE.
        insert("mutes", "Alex", "Spam", 1, System.currentTimeMillis() - HOUR, true);
        // Steve's mute ends an hour from now, so Steve reads Muted: TRUE.
        insert("mutes", "Steve", "Spam", 1, System.currentTimeMillis() + HOUR, true);

        String alex = type("join Steve", "op Steve", "Steve: /punish Alex");
        assertTrue(alex.contains("[Steve] opens 'PunishGUI: Alex' (36 slots)\n"
                + "  13 PLAYER_HEAD 'Alex' Last seen: Never\n"
                + "  20 ANVIL 'New punishment' Choose a punishment\n"
                + "  24 BOOK 'Punishment history' Bans, mutes, warnings and kicks\n"
                + "  30 RED_WOOL 'Banned: TRUE' From LiteBans\n"
                + "  32 LIME_WOOL 'Muted: FALSE' From LiteBans\n"), alex);
        // p is an alias, and the lower-case name still finds the online Steve, whose head reads
        // Online.
        String steve = type("Steve: /p steve");
        assertTrue(steve.contains("[Steve] opens 'PunishGUI: Steve' (36 slots)"), steve);
        assertTrue(steve.contains("  13 PLAYER_HEAD 'Steve' Last seen: Online"));
        assertTrue(steve.contains("  30 LIME_WOOL 'Banned: FALSE'"));
        assertTrue(steve.contains("  32 ORANGE_WOOL 'Muted: TRUE'"));
    }

    @Test
    void punishRefusalsGiveTheirMessageAndTheUsage() throws Exception {
        start(true);
        type("join Steve", "op Steve", "join Bob");
        // With no argument the message is followed by the usage line, which shows the label that
        // was typed, here /p.
        assertEquals(List.of("Steve issued server command: /p", "[Steve] The the correct usage is: /punish [player]", "[Steve] /p [player]"),
                type("Steve: /p").lines().toList());
        // Two arguments are refused the same way.
        assertTrue(type("Steve: /punish Alex Bob").contains("[Steve] The the correct usage is: /punish [player]\n[Steve] /punish [player]\n"));
        // The console is refused as not a player. Its lines have no name prefix and no 'issued
        // server command' line.
        assertEquals(List.of("You must be a player to use this command!", "/punish [player]"), type("punish Alex").lines().toList());
        // Bob joined but is not an op, so the permission check fails.
        assertTrue(type("Bob: /punish Alex").endsWith("[Bob] You do not have permission to use this command!\n[Bob] /punish [player]\n"));
    }

    @Test
    void withoutLiteBansEnablingWarnsAndPunishIsRefused() throws Exception {
        // Without LiteBans, enabling prints the warning, and /punish is then refused with its own
        // message.
        assertTrue(start(false).contains("| > Error: Plugin LiteBans not detected. PunishGUI will not work correctly"));
        assertTrue(type("join Steve", "op Steve", "Steve: /punish Alex").endsWith(
                "[Steve] LiteBans is not detected on this server! Please install it to use this command\n[Steve] /punish [player]\n"));
    }

    @Test
    void historyShowsEachRowOfThePlayerAndGoesBack() throws Exception {
        start(true);
        // An expiry an hour ahead, so the warning's Expires shows a date instead of Never.
        long until = System.currentTimeMillis() + HOUR;
        insert("bans", "Alex", "Cheating", 1000, 0, true);
        // Going by the expected lines below, an active row reads True, an inactive row with until
        // 0 reads Revoked, and an inactive row with a later until reads False.
        insert("mutes", "Alex", "Spam", 1000, 0, false);
        insert("warnings", "Alex", "Language", 1000, until, false);
        insert("kicks", "Alex", "Afk", 1000, 0, false);
        // Bob's ban must not appear in Alex's history.
        insert("bans", "Bob", "Other", 1000, 0, true);
        type("join Steve", "op Steve", "Steve: /punish Alex");

        // Formatted through the same helper as the menu, so the expected text holds in any time
        // zone.
        String issued = Common.convertMillisToDate(1000);
        String history = type("click Steve 24");
        assertTrue(history.contains("[Steve] opens 'History: Alex' (54 slots)\n"
                + "  0 RED_WOOL 'Ban' Reason: Cheating / Staff: Mod / Issued: " + issued + " / Expires: Never / Active: True\n"
                + "  1 ORANGE_WOOL 'Mute' Reason: Spam / Staff: Mod / Issued: " + issued + " / Expires: Never / Active: Revoked\n"
                + "  2 PAPER 'Warn' Reason: Language / Staff: Mod / Issued: " + issued + " / Expires: " + Common.convertMillisToDate(until)
                + " / Active: False\n"
                + "  3 PAPER 'Warn' Reason: Afk / Staff: Mod / Issued: " + issued + " / Expires: Never / Active: Revoked\n"
                + "  49 ARROW 'Back' To the main menu\n"), history);
        // The clicked item must not be taken out of the menu, so the click ends denied.
        assertTrue(history.contains("[Steve] click 24 denied"));

        // Slot 49, the Back arrow, returns to the main menu for the same target.
        String back = type("click Steve 49");
        assertTrue(back.contains("[Steve] opens 'PunishGUI: Alex' (36 slots)"), back);
        assertTrue(back.contains("[Steve] click 49 denied"));
    }

    @Test
    void punishingRunsTheCommandOfTheClickedItemAndGoesBack() throws Exception {
        startAsStaff();
        String punishing = type("click Steve 20");
        assertTrue(punishing.contains("[Steve] opens 'Punishing: Alex' (54 slots)\n"
                + "  0 PAPER 'Warn' A warning\n"
                + "  1 ORANGE_WOOL 'Mute' One hour\n"
                + "  2 RED_WOOL 'Ban' Seven days\n"
                + "  3 OAK_DOOR 'Kick' Off the server\n"
                + "  49 ARROW 'Back' To the main menu\n"), punishing);
        assertTrue(punishing.contains("[Steve] click 20 denied"));

        // Bob opens the punishing menu for Carl in between. Steve's next click must still act on
        // Alex, not on whichever target was opened last.
        type("join Bob", "op Bob", "Bob: /punish Carl", "click Bob 20");
        String punish = type("click Steve 2");
        // Slot 2, the seven-day ban, runs as a command from Steve with the target's name filled
        // in.
        assertTrue(punish.startsWith("Steve issued server command: /tempban Alex 7d Cheating\n"), punish);
        assertTrue(punish.endsWith("[Steve] click 2 denied\n"));
        assertTrue(type("click Steve 49").startsWith("[Steve] opens 'PunishGUI: Alex' (36 slots)"));
        // The head in the main menu does nothing, yet the click is still denied.
        assertTrue(type("click Steve 13").contains("[Steve] click 13 denied"));
    }

    @Test
    void reloadShowsEditsAndReportsBrokenYamlAndMissingPermission() throws Exception {
        startAsStaff();
        // With disabled set to true in gui.yml, the reload must hide slots 30 and 32.
        Files.writeString(file("gui.yml"), Files.readString(file("gui.yml")).replace("disabled: false", "disabled: true"));
        // An unknown material name shows as a BARRIER instead of breaking the menu.
        Files.writeString(file("punishments.yml"), Files.readString(file("punishments.yml")).replace("Item: PAPER", "Item: NO_SUCH_ITEM"));
        // The console may reload, and a success gives no usage line.
        assertEquals("Config file successfully reloaded!\n", type("pugui reload"));
        String menu = type("Steve: /punish Alex");
        assertFalse(menu.contains("  30 "), menu);
        assertFalse(menu.contains("  32 "));
        assertTrue(type("click Steve 20").contains("  0 BARRIER 'Warn' A warning\n"));

        // The unclosed list is not valid YAML, so the reload fails and the usage follows the
        // error.
        Files.writeString(file("gui.yml"), "Main-GUI: [");
        assertEquals("Failed to reload config file. Check the console\n/pugui reload\n", type("pugui reload"));
        type("join Bob");
        // Bob is not an op, so the reload is refused.
        assertEquals("Bob issued server command: /pugui reload\n[Bob] You do not have permission to use this command!\n[Bob] /pugui reload\n",
                type("Bob: /pugui reload"));
    }

    @Test
    void puguiWithoutReloadShowsTheHelp() throws Exception {
        start(true);
        String help = "PunishGUI\n/punish [player] - Open punish GUI for player\n/pugui reload - Reloads the config files\n";
        assertEquals(help, type("pugui"));
        // Any first argument other than reload gives the same help.
        assertEquals(help, type("pugui other"));
    }
}
