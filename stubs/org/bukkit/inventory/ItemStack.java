// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private String text;

	public ItemStack(Material type) { this(type, 1, (short) 0); }
	public ItemStack(Material type, int amount, short damage) { text = amount + " " + type + ":" + damage; }
	/**
	 * Ignores item meta, which Bukkit's equals compares.
	 */
	public boolean equals(Object other) { return other instanceof ItemStack && text.equals(other.toString()); }
	public String toString() { return text; }
}
