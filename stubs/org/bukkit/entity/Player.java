// Bukkit stand-in: a player is its own inventory.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public class Player {
	private String name;
	private boolean op;
	private ItemStack offHand = new ItemStack(Material.AIR);
	public MapCanvas canvas = new MapCanvas();
	public String said;

	public Player(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	/**
	 * Returns the player itself, unlike Bukkit, where it returns a PlayerInventory.
	 */
	public Player getInventory() { return this; }
	public ItemStack getItemInOffHand() { return offHand; }
	public void setItemInOffHand(ItemStack item) { offHand = item; }
	public void sendMessage(String text) { System.out.println(name + ": " + (said = text)); }
	public void updateInventory() {}
	public void sendMap(MapView map) { map.getRenderers().forEach(renderer -> renderer.render(map, canvas, this)); }
}
