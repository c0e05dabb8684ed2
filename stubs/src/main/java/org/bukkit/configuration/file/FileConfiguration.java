// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> root;

	public FileConfiguration(InputStream in) { root = new Yaml().load(in); }

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		// A null value is stored under the key here, while Bukkit's set removes the key.
		map.put(keys[keys.length - 1], value);
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	/**
	 * Returns the raw Map, where Bukkit gives a ConfigurationSection.
	 */
	public Object getConfigurationSection(String path) { return get(path) instanceof Map ? get(path) : null; }

	public void save(File file) {
		try {
			Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
