/*
 * Plugin entry point. The constructor publishes the static instance that the other classes read.
 * onEnable sets the log prefix, registers the listener and loads config, and onDisable saves
 * config. onCommand routes mobstick and mobstickreload by sender type and permission. Stick state
 * lives in the static sticks Branch that the listener and the commands share.
 */
package lc.Luphie.mobstick;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MobStick extends JavaPlugin {
	public static MobStick instance;
	public static final Logger log = Logger.getLogger("Minecraft");
	public static final Branch sticks = new Branch();
	public Hearkener playerListener;
	private ConfigHandling conf;
	public static String logName;

	/**
	 * Setting instance here, before onEnable, lets Hearkener and ConfigHandling use
	 * MobStick.instance while they are constructed.
	 */
	public MobStick() {
		instance = this;	
	}

	@Override
	public void onEnable() {
		// This is set first because ConfigHandling logs with this prefix.
		logName = "["+getDescription().getName()+"] ";
		playerListener = new Hearkener();
		log.info(logName + getDescription().getName() + " v" + getDescription().getVersion() + " is online");
		conf = new ConfigHandling();
	}
	@Override
	public void onDisable() {
		conf.saveToFile();
		log.info(logName + "is offline");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] words) {
		if (sender instanceof Player) {
			if (cmd.getName().equals("mobstick")) {
				if (sender.hasPermission("mobstick.use")) {
					// With an argument, the first word is the mob name and any further words are
					// ignored. With no argument the stick is turned off.
					if (words.length > 0) {
						sticks.becomeAStick((Player) sender, words[0]);
					} else {
						sticks.unsetMobStick((Player)sender);
					}
				} else {
					sender.sendMessage("Silly human, you don't have permission to do that!");
				}
			} else if (cmd.getName().equals("mobstickreload")) {
				if (sender.hasPermission("mobstick.reload")) {
					conf.reloadConfig();
					sender.sendMessage("Reloading configuration.");
				} else {
					sender.sendMessage("Silly human, you don't have permission to do that!");
				}
			}
		} else {
			// From the console, mobstick only logs a message, while mobstickreload runs with no
			// permission check.
			if (cmd.getName().equals("mobstick")) {
				log.info("Servers don't even have hands, how are you going to hold a mob stick?");
			} else if (cmd.getName().equals("mobstickreload")) {
				conf.reloadConfig();
				log.info(logName+"Reloading configuration.");
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}
}
