/*
 * Loads and saves the plugin's config.yml in the data folder. The constructor first fills the live
 * config with the bundled config.yml resource. It then writes the file if it is absent, or merges
 * it through reloadConfig otherwise. reloadConfig layers defaults under the file's values and
 * saves the result back, so keys missing from the file get written into it.
 */
package lc.Luphie.mobstick;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandling {
	/**
	 * This initializer dereferences MobStick.instance before the constructor runs, so the object
	 * must be built after the plugin instance exists.
	 */
	public File confFile = new File(MobStick.instance.getDataFolder(), "config.yml");
	
	public ConfigHandling() {
		//Load the default config
		try {
			// Round-tripping through a YAML string loads the defaults as real values rather than
			// as defaults. That way a first-run save writes them all out.
			MobStick.instance.getConfig().loadFromString(loadDefaults().saveToString());
		} catch (InvalidConfigurationException e) {
			MobStick.log.severe(MobStick.logName+"Could not load default config!");
			// After disabling the plugin the constructor still goes on to the file check.
			Bukkit.getServer().getPluginManager().disablePlugin(MobStick.instance);
		}
		if (!this.confFile.exists()) {
			MobStick.log.info(MobStick.logName+"No configuration file found, attempting to create...");
			if (!saveToFile()) {
				MobStick.log.severe(MobStick.logName+"Could not save configuration file!");
			} else {
				MobStick.log.info(MobStick.logName+"Configuration file \"config.yml\" saved successfully.");
			}
		} else {
			reloadConfig();
		}
	}
	
	public YamlConfiguration loadDefaults() {
		return YamlConfiguration.loadConfiguration(MobStick.instance.getResource("config.yml"));
	}
	
	public void reloadConfig() {
		// Setting defaults here lets the missing-file branch still answer every key from the
		// bundled resource.
		MobStick.instance.getConfig().setDefaults(loadDefaults());
		if (!confFile.exists()) {
			MobStick.log.warning(MobStick.logName+"Could not find configuration file, using defaults");
		} else {
			MobStick.instance.reloadConfig();
			// Defaults are set again because JavaPlugin.reloadConfig replaces the config object
			// with one read from the file.
			MobStick.instance.getConfig().setDefaults(loadDefaults());
			// With copyDefaults on, the save below also writes default keys that the file lacks.
			MobStick.instance.getConfig().options().copyDefaults(true);
			MobStick.log.info(MobStick.logName+"Configuration loaded...");
		}
		// This runs in both branches, so a missing file is recreated from the current config.
		saveToFile();
	}
	
	public boolean saveToFile() {
		return saveToFile(MobStick.instance.getConfig());
	}
	
	/**
	 * Prints the stack trace and returns false on IOException; callers choose what to log.
	 */
	public boolean saveToFile(FileConfiguration conf) {
		try {
			conf.save(this.confFile);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
