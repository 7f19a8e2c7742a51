// Bukkit stand-in, with the server's tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private static List<BukkitRunnable> tasks = new ArrayList<>();
	private static long now;
	private long next, period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) { next = now + delay; this.period = period; tasks.add(this); }

	public void cancel() { tasks.remove(this); }

	/**
	 * Not in Bukkit: runs one tick and reports whether tasks remain.
	 */
	public static boolean tick() {
		now++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.next <= now) {
				task.next = now + task.period;
				task.run();
			}
		}
		return !tasks.isEmpty();
	}
}
