// Bukkit stand-in.
package org.bukkit.entity;

public enum CreatureType {
	/**
	 * Far fewer types than Bukkit's, which include GHAST.
	 */
	CHICKEN, COW, CREEPER, PIG, SHEEP, ZOMBIE
}
