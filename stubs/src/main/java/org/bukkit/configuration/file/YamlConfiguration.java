package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for the Bukkit API's YamlConfiguration, read with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    /** A file that fails to load leaves the values read before. */
    @Override
    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException, InvalidConfigurationException {
        Object loaded;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            loaded = new Yaml().load(reader);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage(), e);
        }
        // An empty file loads as null, so this stub throws for it, unlike Bukkit, which loads it
        // as an empty configuration.
        if (!(loaded instanceof Map)) {
            throw new InvalidConfigurationException("The top level of " + file + " is not a map", null);
        }
        map = (Map<String, Object>) loaded;
    }
}
