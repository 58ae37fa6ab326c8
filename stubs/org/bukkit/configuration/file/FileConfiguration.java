// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	private Object get(String path) {
		Object node = values;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		// A path found nowhere reaches a null defaults and throws, where Bukkit returns null.
		return node == null ? defaults.get(path) : node;
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	public int getInt(String path) {
		// Missing or non-integer values throw, where Bukkit returns 0.
		return (Integer) get(path);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void loadFromString(String text) throws InvalidConfigurationException {
		try {
			values = new Yaml().load(text);
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException();
		}
	}

	private static void fill(Map into, Map from) {
		for (Object key : from.keySet()) {
			Object value = into.putIfAbsent(key, from.get(key));
			if (value instanceof Map && from.get(key) instanceof Map) {
				fill((Map) value, (Map) from.get(key));
			}
		}
	}

	public String saveToString() {
		if (copyDefaults) {
			fill(values, defaults.values);
		}
		return new Yaml().dump(values);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes());
	}
}
