// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(InputStream stream) {
		YamlConfiguration config = new YamlConfiguration();
		// Bad YAML throws; Bukkit logs it instead.
		config.values = new Yaml().load(stream);
		return config;
	}
}
