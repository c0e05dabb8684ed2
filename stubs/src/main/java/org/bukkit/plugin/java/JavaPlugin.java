// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public static void load(ClassLoader loader, File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.server = new Server();
		Bukkit.setServer(plugin.server);
		plugin.configFile = new File(plugins, description.get("name") + "/config.yml");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.server.commands.put((String) name, new Command());
		}
		plugin.onEnable();
	}

	public void onEnable() {
	}

	public Server getServer() { return server; }
	public Command getCommand(String name) { return server.commands.get(name); }
	public void saveConfig() { config.save(configFile); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			config = new FileConfiguration();
			config.load(getClass().getClassLoader().getResourceAsStream("config.yml"));
			saveConfig();
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try (InputStream in = new FileInputStream(configFile)) {
			config.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
