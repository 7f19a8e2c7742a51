// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerEvent {
	private Player player;
	protected ItemStack item;
	private boolean cancelled;

	public PlayerEvent(Player player, ItemStack item) { this.player = player; this.item = item; }
	public Player getPlayer() { return player; }
	/**
	 * Bukkit puts cancellation only on Cancellable events.
	 */
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
