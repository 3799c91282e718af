package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's EventPriority; the stand-in server calls handlers in the order they registered.
 */
public enum EventPriority {
    NORMAL
}
