// Stand-in for a Minecraft server running the Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final HashMap<String, Player> players = new HashMap<>();
	private final World world = new World();
	private JavaPlugin plugin;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void enable(File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main")).newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(pluginsFolder, description.getName());
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		int at = words[0].startsWith("/") ? 0 : 1;
		if (words[at].startsWith("/")) {
			String name = words[at].substring(1);
			// Slash lines go straight to the one enabled plugin's onCommand, with no command
			// lookup as Bukkit does.
			plugin.onCommand(at == 0 ? new CommandSender() : player(words[0]), new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length));
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
		} else if (words[0].equals("block")) {
			world.blocks.put(words[1] + " " + words[2] + " " + words[3], Integer.parseInt(words[4]));
		} else if (words[1].equals("click")) {
			Player player = player(words[0]);
			player.item = new ItemStack(Integer.parseInt(words[3]));
			player.target = new Block(world, Integer.parseInt(words[4]), Integer.parseInt(words[5]), Integer.parseInt(words[6]));
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2])));
		} else if (words[1].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player(words[0])));
		} else if (words[1].equals("kick")) {
			pluginManager.callEvent(new PlayerKickEvent(player(words[0])));
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		server.enable(new File("plugins"));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			server.run(input.nextLine());
		}
		server.plugin.onDisable();
	}
}
