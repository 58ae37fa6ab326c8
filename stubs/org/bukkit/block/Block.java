// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	public final World world;
	private final Location location;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.location = new Location(x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return new Block(world, location.x + face.x, location.y + face.y, location.z + face.z);
	}

	public int getTypeId() {
		// Unset positions always read 0.
		return world.blocks.getOrDefault(location.toString(), 0);
	}

	public Location getLocation() {
		return location;
	}
}
