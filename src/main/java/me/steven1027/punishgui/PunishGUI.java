/*
 * Bootstraps the plugin. It warns on the console if LiteBans is absent but keeps enabling anyway.
 * It stores itself in a static field, wires the punish and pugui commands to their executors,
 * registers the inventory click listener, and then loads gui.yml and punishments.yml before
 * printing a load banner. Other classes reach the plugin only through getInstance, so the instance
 * must be assigned before the file setup calls that read the data folder from it.
 */
package me.steven1027.punishgui;

import me.steven1027.punishgui.commands.PunishCommand;
import me.steven1027.punishgui.commands.ReloadCommand;
import me.steven1027.punishgui.data.GUIFile;
import me.steven1027.punishgui.data.PunishmentsFile;
import me.steven1027.punishgui.listeners.InventoryClickListener;
import me.steven1027.punishgui.util.Common;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class PunishGUI extends JavaPlugin {
    
    /**
     * Assigned in onEnable; until then getInstance returns null.
     */
    private static PunishGUI instance;

    @Override
    public void onEnable() {
        // A missing LiteBans only logs a warning here; PunishCommand repeats the check each time
        // the command runs.
        if (Bukkit.getPluginManager().getPlugin("LiteBans") == null) {
            Bukkit.getConsoleSender().sendMessage(Common.color("&e| "));
            Bukkit.getConsoleSender().sendMessage(Common.color("&e| &8> &6PunishGUI "));
            Bukkit.getConsoleSender().sendMessage(Common.color("&e| &8> &4Error: &cPlugin LiteBans not detected. PunishGUI will not work correctly "));
            Bukkit.getConsoleSender().sendMessage(Common.color("&e| "));
        }

        // Must precede GUIFile.setup and PunishmentsFile.setup, which call
        // getInstance().getDataFolder().
        instance = this;
        super.getCommand("punish").setExecutor(new PunishCommand());
        super.getCommand("pugui").setExecutor(new ReloadCommand());
        Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);

        // Both configs are parsed after the command executors are registered, and they are read
        // when a command or GUI click actually runs.
        GUIFile.setup();
        PunishmentsFile.setup();

        Bukkit.getConsoleSender().sendMessage(Common.color("&e| "));
        Bukkit.getConsoleSender().sendMessage(Common.color("&e| &8> &6PunishGUI "));
        Bukkit.getConsoleSender().sendMessage(Common.color("&e| &8> &eAuthor - ExampleDev "));
        Bukkit.getConsoleSender().sendMessage(Common.color("&e| &8> &aPlugin successfully loaded "));
        Bukkit.getConsoleSender().sendMessage(Common.color("&e| "));
    }

    @Override
    public void onDisable() {
        
    }

    public static PunishGUI getInstance() {
        return instance;
    }
}
