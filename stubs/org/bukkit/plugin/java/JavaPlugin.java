// Bukkit stand-in: the plugin is its own server too.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.event.Listener;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Config description = new Config(null, "plugin.yml");
	private File config = new File(getDataFolder(), "config.yml");

	public Config getDescription() { return description; }
	public File getDataFolder() { return new File("plugins", description.getString("name")); }
	public Logger getLogger() { return Logger.getLogger(description.getString("name")); }
	public JavaPlugin getServer() { return this; }
	public JavaPlugin getPluginManager() { return this; }
	/**
	 * Registers nothing, unlike Bukkit, which routes events to the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}
	/**
	 * Rereads the file on every call, while Bukkit caches the loaded config.
	 */
	public Config getConfig() { return new Config(config, "config.yml"); }

	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		} catch (IOException e) {
		}
	}

	public static class Config extends HashMap<String, Object> {
		Config(File file, String name) {
			try (InputStream in = file != null && file.exists() ? Files.newInputStream(file.toPath()) : JavaPlugin.class.getResourceAsStream("/" + name)) {
				putAll(new Yaml().load(in));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		public String getString(String key) { return String.valueOf(get(key)); }
		public int getInt(String key) { return (Integer) get(key); }
		public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
		public String getVersion() { return getString("version"); }
	}
}
