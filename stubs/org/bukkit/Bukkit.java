// Bukkit stand-in: the server, with its start.
package org.bukkit;

import java.io.File;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.map.MapView;
import org.bukkit.scheduler.BukkitRunnable;

import ru.CydaNor.GifMaps.Core;

public class Bukkit {
	private static short maps;

	public static Logger getLogger() { return Logger.getGlobal(); }
	public static Object getWorld(String name) { return name; }
	public static MapView createMap(Object world) { return new MapView(maps++); }

	/**
	 * Not in Bukkit: joins each named operator, runs every tick and saves the canvas.
	 */
	public static void main(String[] names) throws Exception {
		Core core = new Core();
		core.onEnable();
		for (String name : names) {
			Player player = new Player(name, true);
			core.onJoin(new PlayerJoinEvent(player));
			while (BukkitRunnable.tick()) {
			}
			ImageIO.write(player.canvas.image, "png", new File(name + ".png"));
			System.out.println(name + "'s off hand: " + player.getItemInOffHand());
		}
	}
}
