// Stand-in for a Minecraft server and the Bukkit API; main is its console, where one plays Steve.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public World getWorld(String name) { return new World(name); }
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void addRecipe(ShapedRecipe recipe) { System.out.println("Recipe added: " + recipe); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		URL plugin = new File(args[0]).toURI().toURL();
		JavaPlugin.load(new URLClassLoader(new URL[] {plugin}, Server.class.getClassLoader()), new File(args.length > 1 ? args[1] : "plugins"));
		Server server = Bukkit.getServer();
		Player steve = new Player("Steve", new Location(server.getWorld("world"), 0, 64, 0));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ");
			String label = w[0].replaceFirst("^/", "");
			try {
				if (line.startsWith("/") && server.commands.containsKey(label)) {
					server.commands.get(label).execute(steve, label, Arrays.copyOfRange(w, 1, w.length));
				} else if (line.equals("op")) {
					steve.setOp(true);
				} else if (w[0].equals("tp")) {
					Location to = new Location(server.getWorld(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
					to.setYaw(Float.parseFloat(w[5]));
					to.setPitch(Float.parseFloat(w[6]));
					steve.teleport(to);
				} else if (line.equals("fall") || line.equals("lava")) {
					EntityDamageEvent e = new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.valueOf(line.toUpperCase()));
					server.callEvent(e);
					System.out.println(line + (e.isCancelled() ? " damage cancelled" : " damage taken"));
				} else if (w[0].equals("die")) {
					steve.setKiller(w.length > 1 ? new Player(w[1], null) : null);
					PlayerDeathEvent e = new PlayerDeathEvent(steve, new ArrayList<>(steve.getContents()), "Steve died");
					steve.getContents().clear();
					server.callEvent(e);
					System.out.println(e.getDeathMessage() + "; drops: " + e.getDrops());
				} else {
					System.out.println("Unknown: " + line);
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
}
