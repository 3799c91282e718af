package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import litebans.api.Database;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server: stands in for a Minecraft server with the LiteBans plug-in installed. Run in
 * a folder that holds plugins/, it loads and enables plugins/*.jar, then takes a line at a time from
 * standard input (players joining, typing commands and clicking, and console commands) and prints
 * what the console and the players are shown.
 */
public class Server {
    public final File root;
    public final PrintStream out;
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new HashMap<>();
    public Database database;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private boolean running = true;

    public final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** With liteBans, a plug-in named LiteBans and its database; without, neither. */
    public Server(File root, PrintStream out, boolean liteBans) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
        if (liteBans) {
            pluginManager.addPlugin("LiteBans", new Plugin() {
            });
            Database.get();
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out, !"false".equals(System.getProperty("litebans")));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        server.enable();
        Thread reader = new Thread(() -> server.read(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))));
        reader.setDaemon(true);
        reader.start();
        while (server.running) {
            try {
                server.scheduler.runNext(1000);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Loads the plug-in whose plugin.yml this class loader holds, with the commands that it declares. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(root, "plugins/" + name);
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((label, entry) -> {
            PluginCommand command = new PluginCommand((String) entry.get("usage"));
            plugin.commands.put(label, command);
            commands.put(label.toLowerCase(), command);
            for (String alias : (List<String>) entry.getOrDefault("aliases", List.of())) {
                commands.put(alias.toLowerCase(), command);
            }
        });
        pluginManager.addPlugin(name, plugin);
        plugins.add(plugin);
    }

    public void enable() {
        for (JavaPlugin plugin : plugins) {
            plugin.onEnable();
        }
    }

    public void stop() throws SQLException {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        if (database != null) {
            database.close();
        }
    }

    /** Takes a line on the main thread, then runs main-thread tasks until none is left or on its way. */
    public void type(String line) throws InterruptedException {
        line(line);
        while (!scheduler.isIdle()) {
            scheduler.runNext(10);
        }
    }

    /** Hands each line to the main thread once all that the line before it started is done. */
    private void read(BufferedReader in) {
        try {
            String line;
            do {
                line = in.readLine();
                while (!scheduler.isIdle()) {
                    Thread.sleep(5);
                }
                String next = line == null ? "stop" : line;
                scheduler.scheduleSyncDelayedTask(null, () -> line(next));
            } while (line != null);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void line(String line) {
        Matcher typed = Pattern.compile("(\\S+): /(.*)").matcher(line);
        String[] words = line.trim().split(" +");
        if (typed.matches()) {
            getPlayer(typed.group(1)).performCommand(typed.group(2));
            return;
        }
        switch (words[0]) {
            case "join" -> players.put(words[1].toLowerCase(), new Player(words[1], this));
            case "op" -> getPlayer(words[1]).setOp(true);
            case "click" -> {
                Player player = getPlayer(words[1]);
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                player.sendMessage("click " + words[2] + (event.getResult() == Event.Result.DENY ? " denied" : " allowed"));
            }
            case "stop" -> running = false;
            default -> dispatch(console, line);
        }
    }

    /** The player of that name who joined, in any case; null for none. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** Runs a command line as a server does: a declared command or alias reaches its executor. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + line);
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))
                && command.getUsage() != null) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
    }
}
