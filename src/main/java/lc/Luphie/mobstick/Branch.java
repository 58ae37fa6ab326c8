/*
 * Keeps, per player name, the creature type that player's stick spawns. becomeAStick checks a
 * requested mob against the configured allowed list and the CreatureType enum before storing it.
 * contains and getMob are read by the interact listener to decide whether and what to spawn.
 * unsetMobStick is called on command and on kick or quit, so an entry lasts until one of those
 * removes it.
 */
package lc.Luphie.mobstick;

import java.util.HashMap;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;

public class Branch {
	private HashMap<String, CreatureType> stickList = new HashMap<String, CreatureType>();
	
	public void becomeAStick(Player player, String mob) {
		// The mob name is upper-cased before the lookup, so the allowed-mobs list must hold
		// upper-case enum names. A listed name that is not a CreatureType constant passes here and
		// then fails in valueOf below.
		if (!MobStick.instance.getConfig().getList("lcms.allowed-mobs").contains(mob.toUpperCase())) {
			player.sendMessage("Mob Type not allowed!");
			return;
		}
		
		try {
			CreatureType type = CreatureType.valueOf(mob.toUpperCase());
			// The remove only picks which message to send; put overwrites the earlier type either
			// way.
			if (this.stickList.containsKey(player.getName())) {
				this.stickList.remove(player.getName());
				player.sendMessage("MobStick mob changed!");
			} else {
				player.sendMessage("Mob stick enabled, right click to throw mobs!");
			}
			this.stickList.put(player.getName(), type);
		} catch (IllegalArgumentException e) {
			player.sendMessage("Invalid mob type!");
		}
	}
	
	public void unsetMobStick(Player player) {
		if (this.stickList.containsKey(player.getName())) {
			this.stickList.remove(player.getName());
			player.sendMessage("MobStick disabled!");
		}
	}
	
	public boolean contains(String name) {
		return this.stickList.containsKey(name);
	}
	
	public CreatureType getMob(String name) {
		if (this.stickList.containsKey(name)) {
			return this.stickList.get(name);
		}
		// Null means the player has no stick enabled.
		return null;
	}
}
