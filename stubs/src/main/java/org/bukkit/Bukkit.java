package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

/**
 * Stand-in for the Bukkit API's Bukkit: hands each call on to the running stand-in server.
 */
public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    /** The online player of that name, in any case, else an offline player of that name. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        OfflinePlayer online = server.getPlayer(name);
        return online != null ? online : new OfflinePlayer(name);
    }
}
