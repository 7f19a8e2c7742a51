// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends PlayerEvent {
	public PlayerDropItemEvent(Player player, ItemStack item) { super(player, item); }
	/**
	 * Returns the event; Bukkit returns an Item.
	 */
	public PlayerDropItemEvent getItemDrop() { return this; }
	public ItemStack getItemStack() { return item; }
}
