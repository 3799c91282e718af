package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's PluginCommand: a declared command and the executor that it reaches.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
