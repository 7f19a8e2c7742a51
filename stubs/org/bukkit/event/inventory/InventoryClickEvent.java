// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends PlayerEvent {
	private int slot;
	private boolean shift;

	public InventoryClickEvent(Player player, int slot, boolean shift, ItemStack item) { super(player, item); this.slot = slot; this.shift = shift; }
	public Player getInventory() { return getPlayer(); }
	public Player getWhoClicked() { return getPlayer(); }
	/**
	 * Returns the event itself, unlike Bukkit, which returns a ClickType.
	 */
	public InventoryClickEvent getClick() { return this; }
	public boolean isShiftClick() { return shift; }
	public int getSlot() { return slot; }
	public ItemStack getCurrentItem() { return item; }
}
