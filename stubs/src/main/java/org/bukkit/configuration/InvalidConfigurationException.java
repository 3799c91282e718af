package org.bukkit.configuration;

/**
 * Stand-in for the Bukkit API's InvalidConfigurationException: a file that is not a YAML map.
 */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
