// Stand-in for a Minecraft server; main is its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Any name gives a fresh World here, while Bukkit returns null for a world that is not loaded.
	 */
	public World getWorld(String name) { return new World(name); }
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void addRecipe(ShapedRecipe recipe) { System.out.println("Recipe added: " + recipe); }

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				// Every @EventHandler method taking the event's type runs in listener order, with
				// no regard to priority, unlike Bukkit, which orders handlers by EventPriority.
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File(args.length > 1 ? args[1] : "plugins"));
		Server server = Bukkit.getServer();
		Player steve = new Player("Steve", new Location(server.getWorld("world"), 0, 64, 0));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ");
			String label = w[0].replace("/", "");
			try {
				if (server.commands.containsKey(label)) {
					server.commands.get(label).execute(line.startsWith("/") ? steve : System.out::println, label, Arrays.copyOfRange(w, 1, w.length));
				} else if (line.equals("op")) {
					steve.op = true;
				} else if (w[0].equals("tp")) {
					Location to = new Location(server.getWorld(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
					to.setYaw(Float.parseFloat(w[5]));
					to.setPitch(Float.parseFloat(w[6]));
					steve.teleport(to);
				} else if (w[0].equals("die")) {
					steve.killer = w.length > 1 ? new Player(w[1], null) : null;
					PlayerDeathEvent e = new PlayerDeathEvent(steve, new ArrayList<>(steve.getContents()), "Steve died");
					steve.getContents().clear();
					server.callEvent(e);
					System.out.println(e.getDeathMessage() + "; drops: " + e.getDrops());
				} else {
					EntityDamageEvent e = new EntityDamageEvent(steve, EntityDamageEvent.DamageCause.valueOf(line.toUpperCase()));
					server.callEvent(e);
					System.out.println(line + (e.isCancelled() ? " damage cancelled" : " damage taken"));
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
}
