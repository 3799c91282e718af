package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's Command: a command declared in a plugin.yml.
 */
public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    /** Null when the plugin.yml gives none. */
    public String getUsage() {
        return usage;
    }
}
