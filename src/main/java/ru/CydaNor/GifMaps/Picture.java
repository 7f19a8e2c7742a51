/*
 * Draws a single image once onto a map canvas at the given offset and applies the given scale. The
 * drawn flag makes later render calls return without drawing again.
 */
package ru.CydaNor.GifMaps;

import java.awt.image.BufferedImage;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class Picture extends MapRenderer{
	BufferedImage picture;
	MapView.Scale scale;
	boolean drawn = false;
	int x, y; 
	
	public Picture(BufferedImage frame, MapView.Scale scale, int x, int y) {
		this.picture = frame;
		this.scale = scale;
		this.x = x;
		this.y= y;
	}
	@Override
	public void render(MapView map, MapCanvas canvas, Player p) {
		if(drawn)
			return;
		map.setScale(scale);
		canvas.drawImage(x, y, picture);
		drawn = true;
	}

}
