// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File configFile;
	private FileConfiguration config;

	public static void load(ClassLoader loader, File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		Bukkit.setServer(new Server());
		plugin.configFile = new File(plugins, description.get("name") + "/config.yml");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			Bukkit.getServer().commands.put((String) name, new Command());
		}
		plugin.onEnable();
	}

	public void onEnable() {}

	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return getServer().commands.get(name); }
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
			// Bukkit copies the resource bytes, while this re-dumps parsed YAML.
			config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"));
			saveConfig();
		}
	}

	public void reloadConfig() {
		// A missing file throws here, while Bukkit gives an empty config with the bundled
		// config.yml as defaults.
		try (InputStream in = new FileInputStream(configFile)) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
