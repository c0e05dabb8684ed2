// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final Map<Integer, ItemStack> inventory = new TreeMap<>();
	private Location location;
	public boolean op;
	public Player killer;

	public Player(String name, Location location) { this.name = name; this.location = location; }

	public String getName() { return name; }
	public Location getLocation() { return location; }
	public Player getInventory() { return this; }
	public Collection<ItemStack> getContents() { return inventory.values(); }
	public Player getKiller() { return killer; }
	/**
	 * Grants any permission exactly when op is set, while Bukkit also weighs attachments and each
	 * permission's declared default.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println(message); }

	public void setItem(int slot, ItemStack item) {
		inventory.put(slot, item);
		System.out.println("Slot " + slot + ": " + item);
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(name + " teleported to " + location);
	}

	public void openWorkbench(Location location, boolean force) {
		System.out.println(name + " opened a crafting view");
	}
}
