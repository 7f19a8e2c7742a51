// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerSwapHandItemsEvent extends PlayerEvent {
	/**
	 * No off-hand item, unlike Bukkit.
	 */
	public PlayerSwapHandItemsEvent(Player player, ItemStack item) { super(player, item); }
	public ItemStack getMainHandItem() { return item; }
}
