// Bukkit stand-in.
package org.bukkit.configuration;

/**
 * Only a no-argument constructor, unlike Bukkit's message and cause constructors.
 */
public class InvalidConfigurationException extends Exception {
}
