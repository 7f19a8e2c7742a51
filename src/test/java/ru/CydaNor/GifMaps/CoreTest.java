/*
 * Tests Core against the Bukkit stubs, advancing the scheduler by hand with BukkitRunnable.tick.
 * The static block points update checks at stubs/updates and enables one Core that all tests
 * share.
 */
package ru.CydaNor.GifMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.Test;

public class CoreTest {
	static Core core = new Core();

	static {
		System.setProperty("update-url", "file:stubs/updates/");
		core.onEnable();
	}

	@Test
	public void joinPlaysTheGifThenGivesTheOldItemBack() {
		// Runs out any tasks left by other tests, so the tick counts below start from an empty
		// scheduler.
		while (BukkitRunnable.tick()) {
		}
		// Counts this process's open file descriptors through Linux /proc, to check at the end
		// that the join left none open.
		int files = new File("/proc/self/fd").list().length;
		Player player = new Player("Steve", false);
		ItemStack old = player.getItemInOffHand();
		core.onJoin(new PlayerJoinEvent(player));
		ItemStack map = player.getItemInOffHand();
		BukkitRunnable.tick();
		BukkitRunnable.tick();
		// After two ticks the canvas shows an opaque red pixel, and by tick 24 the same pixel is
		// blue.
		assertEquals(0xFFFF0000, player.canvas.image.getRGB(64, 100));
		for (int tick = 3; tick < 25; tick++) {
			BukkitRunnable.tick();
		}
		assertEquals(0xFF0000FF, player.canvas.image.getRGB(64, 100));
		assertEquals(map, player.getItemInOffHand());
		// The 25th tick leaves no task queued, and the old off-hand item is back.
		assertFalse(BukkitRunnable.tick());
		assertEquals(old, player.getItemInOffHand());
		assertEquals(files, new File("/proc/self/fd").list().length);
		player.setItemInOffHand(map);
		// With a data folder that does not exist, the join must still leave the player holding the
		// old item, not the map.
		new Core() {
			public File getDataFolder() {
				return new File("none");
			}
		}.onJoin(new PlayerJoinEvent(player));
		assertEquals(old, player.getItemInOffHand());
	}

	@Test
	public void theMapCannotLeaveTheOffHand() {
		Player player = new Player("Alex", false);
		core.onJoin(new PlayerJoinEvent(player));
		ItemStack map = player.getItemInOffHand();
		PlayerDropItemEvent drop = new PlayerDropItemEvent(player, map);
		PlayerSwapHandItemsEvent swap = new PlayerSwapHandItemsEvent(player, map);
		// Slot 40 is the off-hand slot of a Bukkit player inventory.
		InventoryClickEvent click = new InventoryClickEvent(player, 40, false, map);
		core.dropEvent(drop);
		core.swapEvent(swap);
		core.clickEvent(click);
		assertTrue(drop.isCancelled() && swap.isCancelled() && click.isCancelled());
		// A shift-click on slot 0 with no item, by another player, must not be cancelled.
		InventoryClickEvent shift = new InventoryClickEvent(new Player("Bob", false), 0, true, null);
		core.clickEvent(shift);
		assertFalse(shift.isCancelled());
	}

	@Test
	public void operatorsAreToldOfANewerVersion() {
		Player op = new Player("Op", true);
		core.onJoin(new PlayerJoinEvent(op));
		assertTrue(op.said.contains("New version: 1.1 "));
	}
}
