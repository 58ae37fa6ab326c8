// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final String name;
	public boolean op;
	public ItemStack item;
	public Block target;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ignores the permission name; only the op flag decides.
		return op;
	}

	public ItemStack getItemInHand() {
		return item;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		// Ignores both arguments.
		return target;
	}

	public World getWorld() {
		return target.world;
	}
}
