/*
 * Runs the player-only /zffa command by matching the first argument against a fixed set of
 * subcommands. These print help, open a crafting grid, hand out a renamed golden apple stack and
 * register its recipe, or save and teleport to two separate locations held in the plugin config.
 * setspawn writes the spawn.* keys that spawn reads, and setjoinspawn writes the top-level keys
 * that join reads, so each teleport uses whatever its matching setter last saved. Most messages
 * carry the plugin.nombre prefix, and protected subcommands accept either their own node or
 * zffa.*.
 */
package me.bratenex.Commands;

import me.bratenex.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

@SuppressWarnings("unused")
public class zFFA implements CommandExecutor {
	/**
	 * Shared plugin handle, used for reading and saving config and for the message prefix.
	 */
	private Main plugin;
	
	public zFFA(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Dispatches on the first argument, ignoring case. Every branch returns true, so Bukkit sends
	 * no usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Fetched once and used only to look up the welcome and join message texts; writes go
		// through plugin.getConfig() directly.
		FileConfiguration config = plugin.getConfig();
		// Every subcommand needs a Player for its location, inventory or views, so other senders
		// stop here.
		if (!(sender instanceof Player)) {
			sender.sendMessage(plugin.nombre+"§cOnly players can use this command");
			return true;
		}
		Player p = (Player)sender;
		if (args.length == 0) {
			p.sendMessage(plugin.nombre+"§aFor information use /zffa help");
		} else if (args[0].equalsIgnoreCase("help")) {
			p.sendMessage(plugin.nombre+"§aUse §7/zffa setspawn §aTo set a spawn for the players");
			p.sendMessage(plugin.nombre+"§aUse §7/zffa spawn §aTo go to the spawn.");
			p.sendMessage(plugin.nombre+"§aUse §7/zffa givegh §aTo recive golden head");
			p.sendMessage(plugin.nombre+"§aUse §7/zffa setjoinspawn §aTo set a spawn in the arena");
			p.sendMessage(plugin.nombre+"§aUse §7/zffa join §aTo teleport to arenapvp");
			p.sendMessage(plugin.nombre+"§aUse §7/zffa wkb §aTo open workbench");
			p.sendMessage(plugin.nombre+"§aUse §7/setkit <name> §aTo have custom kit");
			p.sendMessage(plugin.nombre+"§aUse §7/removekit <name> §aTo remove kit.");
			p.sendMessage(plugin.nombre+"§aUse §7/kit <name> §aTo recive kit");		
		} else if (args[0].equalsIgnoreCase("wkb")) {
			// With a null location Bukkit uses the player's own position, and force=true opens the
			// crafting view even with no workbench block there.
			p.openWorkbench(null, true);
			p.sendMessage(plugin.nombre+"§aYou have opened a work table");
		} else if (args[0].equalsIgnoreCase("givegh")) {
			if (!p.hasPermission("zffa.givegh") && !p.hasPermission("zffa.*")) {
				p.sendMessage(plugin.nombre+"§cNo have permissions");
			} else {
				// The same three-item stack named Golden Head is both the recipe result and the
				// item given to the player.
				ItemStack apple = new ItemStack(Material.GOLDEN_APPLE, 3);
				ItemMeta applem = apple.getItemMeta();
				applem.setDisplayName("§6Golden Head");
				apple.setItemMeta(applem);
				// The shape puts eight gold ingots around one skull item in the centre slot, and
				// the result is registered with the server.
				ShapedRecipe goldenhead = new ShapedRecipe(apple);
				goldenhead.shape("@@@", "@#@", "@@@");
				goldenhead.setIngredient('@', Material.GOLD_INGOT);
				goldenhead.setIngredient('#', Material.SKULL_ITEM);
				Bukkit.getServer().addRecipe(goldenhead);
				Bukkit.getServer().addRecipe(goldenhead);
				// Overwrites hotbar slot 0 instead of adding to the inventory, so whatever was in
				// that slot is replaced.
				p.getInventory().setItem(0, apple);
			}
		} else if (args[0].equalsIgnoreCase("setspawn")) {
			if (!p.hasPermission("zffa.setspawn") && !p.hasPermission("zffa.*")) {
				p.sendMessage(plugin.nombre+"§cNo have permissions");
			} else {
				// Only the world name and x/y/z are stored, so the spawn teleport uses a Location
				// with yaw and pitch of 0.
				plugin.getConfig().set("spawn.world", p.getLocation().getWorld().getName());
				plugin.getConfig().set("spawn.x", p.getLocation().getX());
				plugin.getConfig().set("spawn.y", p.getLocation().getY());
				plugin.getConfig().set("spawn.z", p.getLocation().getZ());
				plugin.saveConfig();
				p.sendMessage(plugin.nombre+"§aSpawn set correctly");
				return true;
			}
		} else if (args[0].equalsIgnoreCase("spawn")) {
			// Teleporting to spawn checks the same zffa.setspawn node that is needed to set it.
			if (!p.hasPermission("zffa.setspawn") && !p.hasPermission("zffa.*")) {
				p.sendMessage(plugin.nombre+"§cNo have permissions");
			} else {
				// A missing spawn section means setspawn has never saved, so no Location is built
				// from absent keys.
				if (plugin.getConfig().getConfigurationSection("spawn") == null) {
					p.sendMessage(plugin.nombre+"§cThe spawn was not set!");
					return true;
				}
				// getDouble gives 0.0 for a missing key, so an incomplete section falls back to
				// that coordinate.
				World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("spawn.world"));
				double x = plugin.getConfig().getDouble("spawn.x");
				double y = plugin.getConfig().getDouble("spawn.y");
				double z = plugin.getConfig().getDouble("spawn.z");
				p.teleport(new Location(w, x, y, z));
				String texto2 = "Config.spawn-welcome";
				// The & codes are turned into § colour codes, so a configured "&aWelcome" is shown
				// in green after the prefix.
				p.sendMessage(plugin.nombre + ChatColor.translateAlternateColorCodes('&', config.getString(texto2)));
			}
		} else if (args[0].equalsIgnoreCase("reload")) {
			// Rereads the config file from disk, replacing in-memory values, which the listeners
			// then read on their next event.
			plugin.reloadConfig();
			p.sendMessage(plugin.nombre+"§aReloaded configuration");
		} else if (args[0].equalsIgnoreCase("setjoinspawn")) {
			if (!p.hasPermission("zffa.spawnplayers") && !p.hasPermission("zffa.*")) {
				p.sendMessage(plugin.nombre+"§cNo have permissions");
			} else {
				// The arena location uses top-level keys, separate from spawn.*, so the two saved
				// locations never overwrite each other.
				plugin.getConfig().set("x", p.getLocation().getX());
				plugin.getConfig().set("y", p.getLocation().getY());
				plugin.getConfig().set("z", p.getLocation().getZ());
				plugin.getConfig().set("pitch", p.getLocation().getPitch());
				plugin.getConfig().set("yaw", p.getLocation().getYaw());
				plugin.getConfig().set("world", p.getLocation().getWorld().getName());
				plugin.saveConfig();
				p.sendMessage(plugin.nombre+"§2Spawn for the players on arena has been set.");
			}
		} else if (args[0].equalsIgnoreCase("join")) {
			if (!p.hasPermission("zffa.joinarena") && !p.hasPermission("zffa.*")) {
				p.sendMessage(plugin.nombre+"§cNo have permissions");
			} else {
				World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("world"));
				double x = plugin.getConfig().getDouble("x");
				double y = plugin.getConfig().getDouble("y");
				double z = plugin.getConfig().getDouble("z");
				Location arena = new Location(w, x, y, z);
				// The config returns pitch and yaw as doubles, so they are cast back to the float
				// fields that Location uses.
				arena.setPitch((float)plugin.getConfig().getDouble("pitch"));
				arena.setYaw((float)plugin.getConfig().getDouble("yaw"));
				p.teleport(arena);
				String texto = "Config.join-arena";
				p.sendMessage(plugin.nombre + ChatColor.translateAlternateColorCodes('&', config.getString(texto)));
			}
		} else {
			// Any first argument not matched above ends here.
			p.sendMessage(plugin.nombre+"§cThis command does not exist");
		}
		return true;
	}
}
