/*
 * Turns player events into stick behaviour. A right click in the air, holding the configured wand
 * item, by a player with a stick spawns that player's mob in an empty block next to the targeted
 * block. Kick and quit both clear the player's entry in the shared Branch. The constructor
 * registers the listener itself, so building one is all the setup needed.
 */
package lc.Luphie.mobstick;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Hearkener implements Listener {
	Hearkener() {
		Bukkit.getServer().getPluginManager().registerEvents(this, MobStick.instance);
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void wanding(PlayerInteractEvent ev) {
		//Make sure the player is right clicking into the air
		if (!ev.getAction().equals(Action.RIGHT_CLICK_AIR)) return;
		
		// The wand id is read from config on every click, so a reload takes effect at once.
		if (ev.getPlayer().getItemInHand().getTypeId() != MobStick.instance.getConfig().getInt("lcms.wand-id")) {
			return;
		}
		
		if (!MobStick.sticks.contains(ev.getPlayer().getName())) {
			return;
		}
		
		//Target block, find an air block next to it and spawn there.
		Block block = ev.getPlayer().getTargetBlock(null, 64);
		Location loc = null;
		// Takes the first face, in BlockFace declaration order, whose neighbour has type id 0
		// (air, as the comment above says).
		for (BlockFace test : BlockFace.values()) {
			if (block.getRelative(test).getTypeId() == 0) {
				loc = block.getRelative(test).getLocation();
				break;
			}
		}
		// If no neighbour is empty nothing spawns and the player gets no message.
		if (loc != null) {
			ev.getPlayer().getWorld().spawnCreature(loc, MobStick.sticks.getMob(ev.getPlayer().getName()));
		}
		
	}

	/**
	 * If kick and quit both fire for one player, the second call finds no entry and does nothing.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void kicked(PlayerKickEvent ev) {
		logouts(ev.getPlayer());
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void quit(PlayerQuitEvent ev) {
		logouts(ev.getPlayer());
	}

	private void logouts(Player player) {
		MobStick.sticks.unsetMobStick(player);
	}
}
