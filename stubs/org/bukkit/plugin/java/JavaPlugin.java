// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	public PluginDescriptionFile description;
	public File dataFolder;
	private FileConfiguration config = new YamlConfiguration();

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}

	public FileConfiguration getConfig() {
		// Never loads the file itself; Bukkit reloads on first call.
		return config;
	}

	public void reloadConfig() {
		try (InputStream stream = new FileInputStream(new File(dataFolder, "config.yml"))) {
			// Unlike Bukkit, no defaults from the bundled config.yml are attached.
			config = YamlConfiguration.loadConfiguration(stream);
		} catch (IOException e) {
			config = new YamlConfiguration();
		}
	}
}
