// Bukkit stand-in.
package org.bukkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapView {
	private short id;
	private List<MapRenderer> renderers = new ArrayList<>();

	public MapView(short id) { this.id = id; }
	public short getId() { return id; }
	public List<MapRenderer> getRenderers() { return new ArrayList<>(renderers); }
	public void addRenderer(MapRenderer renderer) { renderers.add(renderer); }
	public void removeRenderer(MapRenderer renderer) { renderers.remove(renderer); }
	/**
	 * Ignores the scale, unlike Bukkit, which stores it.
	 */
	public void setScale(Scale scale) {}

	public enum Scale { FARTHEST }
}
