/*
 * Plugin entry point: enabling it saves the bundled default config if absent, sets zFFA as the
 * zffa command's executor and registers two listeners, FallDamage and onDeath.
 */
package me.bratenex;

import me.bratenex.Commands.zFFA;
import me.bratenex.Events.FallDamage;
import me.bratenex.Events.onDeath;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public String nombre = "§6[§3zFFA§6]";

	public void onEnable() {
		saveDefaultConfig();
		getCommand("zffa").setExecutor(new zFFA(this));
		getServer().getPluginManager().registerEvents(new FallDamage(this), this);
		getServer().getPluginManager().registerEvents(new onDeath(this), this);
	}
}
