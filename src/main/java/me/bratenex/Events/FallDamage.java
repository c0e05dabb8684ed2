/*
 * Cancels fall damage to players while the config value Config.no-fall-damage reads "true".
 */
package me.bratenex.Events;

import me.bratenex.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamage implements Listener {
	
	private Main plugin;
	public FallDamage(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Runs at HIGH priority, after lower-priority listeners. The config is read on each event, so
	 * a reload takes effect at once.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onFallDamage(EntityDamageEvent e){
		FileConfiguration config = plugin.getConfig();
		String path = "Config.no-fall-damage";
		// This is an exact string match: a boolean true in YAML reads back as "true", while any
		// other value leaves damage alone.
		if(config.getString(path).equals("true")){
		if (e.getEntity() instanceof Player
	    && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			e.setCancelled(true);
		}
		}
	}
}
