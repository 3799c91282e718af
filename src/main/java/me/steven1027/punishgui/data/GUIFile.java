/*
 * Holds the parsed gui.yml as shared static state. setup copies the bundled default into the data
 * folder if the file is missing and parses it, get exposes the parsed configuration, and reload
 * re-parses the same file. setup must run before get or reload.
 */
package me.steven1027.punishgui.data;

import java.io.File;
import java.io.IOException;

import me.steven1027.punishgui.PunishGUI;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class GUIFile {
    
    private static File file = null;
    private static FileConfiguration config = null;

    public static FileConfiguration get() {
        return config;
    }

    public static void setup() {
        file = new File(PunishGUI.getInstance().getDataFolder() + "/gui.yml");
        if (!file.exists()) {
            // Creates the plugin data folder; saveResource with false never overwrites an existing
            // file.
            file.getParentFile().mkdirs();
            PunishGUI.getInstance().saveResource("gui.yml", false);
        }
        config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions propagate so ReloadCommand can tell the sender the reload failed.
     */
    public static void reload() throws IOException, InvalidConfigurationException {
        config.load(file);
    }
}
