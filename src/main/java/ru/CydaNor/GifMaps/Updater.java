/*
 * Asks the Spigot update endpoint for a resource's latest version and compares it with the
 * plugin's own version; getLatestVersion stays null until checkForUpdates has read it.
 */
package ru.CydaNor.GifMaps;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
	private JavaPlugin plugin;
	private int id;
	private String latestVersion;

	public Updater(JavaPlugin plugin, int id) {
		this.plugin = plugin;
		this.id = id;
	}

	public boolean checkForUpdates() throws Exception {
		// The update-url system property overrides the base, and the id is appended either way.
		URL url = new URL(System.getProperty("update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + id);
		try (Scanner scanner = new Scanner(url.openStream())) {
			latestVersion = scanner.nextLine();
		}
		return !latestVersion.equals(plugin.getDescription().getVersion());
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + id;
	}
}
