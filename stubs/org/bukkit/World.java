// Bukkit stand-in.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;

public class World {
	public final HashMap<String, Integer> blocks = new HashMap<>();

	public LivingEntity spawnCreature(Location loc, CreatureType type) {
		// Only prints; nothing enters the world.
		System.out.println("Spawned " + type + " at " + loc);
		return new LivingEntity();
	}
}
