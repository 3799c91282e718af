/*
 * Mirrors GUIFile for punishments.yml. setup copies the bundled default into the data folder when
 * it is absent and parses it into a static configuration, get exposes it, and reload re-parses the
 * same file. setup must run first.
 */
package me.steven1027.punishgui.data;

import java.io.File;
import java.io.IOException;

import me.steven1027.punishgui.PunishGUI;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PunishmentsFile {
	
	private static File file = null;
	private static FileConfiguration config = null;

	public static FileConfiguration get() {
		return config;
	}

	public static void setup() {
		file = new File(PunishGUI.getInstance().getDataFolder() + "/punishments.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			PunishGUI.getInstance().saveResource("punishments.yml", false);
		}
		config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exceptions propagate so ReloadCommand can report the failure.
	 */
	public static void reload() throws IOException, InvalidConfigurationException {
		config.load(file);
	}
}
