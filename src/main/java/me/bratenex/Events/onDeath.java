/*
 * Holds two independent handlers for PlayerDeathEvent. One swaps the dead player's drops for a
 * fixed loot set when Config.drop-special-items is "true". The other rewrites the death message
 * when a player did the killing. They change different parts of the event, so their run order
 * doesn't matter.
 */
package me.bratenex.Events;

import me.bratenex.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class onDeath implements Listener{
	private Main plugin;
	public onDeath(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		FileConfiguration config = plugin.getConfig();
		String path = "Config.drop-special-items";
		if(config.getString(path).equals("true")){
		// Clearing first drops the player's inventory entirely, so exactly five fixed stacks fall:
		// 1 golden apple, 16 arrows, 3 diamonds, 1 apple and 7 gold ingots.
		e.getDrops().clear();
        e.getDrops().add(new ItemStack(Material.GOLDEN_APPLE, 1));
        e.getDrops().add(new ItemStack(Material.ARROW, 16));
        e.getDrops().add(new ItemStack(Material.DIAMOND, 3));
        e.getDrops().add(new ItemStack(Material.APPLE, 1));
        e.getDrops().add(new ItemStack(Material.GOLD_INGOT, 7));
		}
	}
	@EventHandler
	public void onKill(PlayerDeathEvent e) {
	// Deaths without a killing player keep the default message
	if (e.getEntity().getKiller() == null) {
		return;
	}
	String killed = e.getEntity().getName();
	String killer = e.getEntity().getKiller().getName();
	// For victim A and killer B this gives the prefix, then "A has been slain by B", with A in
	// red, the text in yellow and B in green.
	e.setDeathMessage(plugin.nombre + "§c" + killed + " §ehas been slain by §a" + killer);
}
}
