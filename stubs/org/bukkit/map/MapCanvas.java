// Bukkit stand-in.
package org.bukkit.map;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class MapCanvas {
	public BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);

	/**
	 * No map-palette conversion, unlike Bukkit.
	 */
	public void drawImage(int x, int y, Image picture) { image.getGraphics().drawImage(picture, x, y, null); }
}
