/*
 * A plugin plays an animated GIF on a map held in each joining player's off hand, then gives back
 * whatever item was there before. One static map view is shared by all players, and the saved
 * off-hand items are kept per player name. On join, the GIF's frames are read and an outer timer
 * starts one pass per cycle. Each pass starts an inner timer that swaps in a new renderer for
 * every frame. The other handlers cancel drops, hand swaps and clicks that would move the map out
 * of the off hand.
 */
package ru.CydaNor.GifMaps;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Core extends JavaPlugin implements Listener {

	/**
	 * Filled on join only when the off hand holds something other than the map, and read back once
	 * all cycles finish.
	 */
	private static  HashMap<String, ItemStack> offHandItems = new HashMap<String, ItemStack>();
	/**
	 * Created in onEnable for the world named "world". Each handler rebuilds the map item from its
	 * id to compare stacks.
	 */
	private static MapView map;
	
	private Core plugin;
	
	public void onEnable() {
		plugin = this;
		
		//check new version
		if (getConfig().getBoolean("update-info")) {
			Updater updater = new Updater(this, 63688);
			try {
				if (updater.checkForUpdates()) {
					getLogger().info("[GifMaps]"+"An update was found! New version: " + updater.getLatestVersion() + " download: " + updater.getResourceURL());
				}
			} catch (Exception e) {
				Bukkit.getLogger().info("[GifMaps]"+"Could not check for updates! Stacktrace:");
				e.printStackTrace();
			}
		}

		// Created before events are registered, so the handlers never see it unset.
		map =  Bukkit.createMap(Bukkit.getWorld("world"));

		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
	}



	public void onDisable() {
		plugin = null;
	}

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		//check for updates
		if (e.getPlayer().isOp() && getConfig().getBoolean("update-info")) {
			Updater updater = new Updater(this, 63688);
			try {
				if (updater.checkForUpdates()) {
					e.getPlayer().sendMessage("[GifMaps] "+"An update was found! New version: " + updater.getLatestVersion() + " download: " + updater.getResourceURL());
				}
			} catch (Exception ex) {
				Bukkit.getLogger().info("[GifMaps] "+"Could not check for updates! Stacktrace:");
				ex.printStackTrace();
			}
		}
		
		// The map item is a MAP stack with the map id as its damage value, and the equality checks
		// in the other handlers depend on this.
		ItemStack mapI = new ItemStack(Material.MAP, 1, map.getId());
		if (e.getPlayer().getInventory().getItemInOffHand() != null && !mapI.equals(e.getPlayer().getInventory().getItemInOffHand())) {
			offHandItems.put(e.getPlayer().getName(), e.getPlayer().getInventory().getItemInOffHand()); 
		}
		
		e.getPlayer().getInventory().setItemInOffHand(mapI);
		
		
		try {
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		ImageInputStream stream;
		
		// The path is the data folder plus the name-file setting plus ".gif"; for example, "intro"
		// gives <dataFolder>/intro.gif.
		stream = ImageIO.createImageInputStream(new File(getDataFolder() + "/"+ getConfig().getString("name-file") +".gif"));
		
		reader.setInput(stream);
		int count = reader.getNumImages(true);
		int cycle = getConfig().getInt("cycle");

		// The period is count*speed, so each pass starts once the previous one has shown every
		// frame; for example, 10 frames at speed 2 means a frame every 2 ticks and a pass every 20
		// ticks.
		new BukkitRunnable() {
			int k = 1;
			public void run() {
				// k starts at 1, so with cycle 3 the passes run at k=1, 2 and 3, and the item is
				// restored at k=4.
				if (k > cycle) { 
					if (offHandItems.get(e.getPlayer().getName()) != null) {
						e.getPlayer().getInventory().setItemInOffHand(offHandItems.get(e.getPlayer().getName()));
					}else {
						e.getPlayer().getInventory().setItemInOffHand(new ItemStack(Material.AIR));
					}
					cancel();
					return;
				}
				new BukkitRunnable() {
					// pass holds the value of k when this pass was created, because the outer
					// timer increments k right afterwards.
					int j = 0, pass = k;
					public void run() {
						try {
							BufferedImage frame = reader.read(j);
							// All renderers are removed first, so only the current frame is drawn
							// on the shared map.
							Iterator<MapRenderer> iter = map.getRenderers().iterator();
							while (iter.hasNext()) {
								map.removeRenderer(iter.next());
							}
							
							map.addRenderer(new Picture(frame, MapView.Scale.FARTHEST, -5, 0));
							e.getPlayer().sendMap(map);
							// The reader reads frames from the stream as needed, so the stream is
							// closed only after the last frame of the last pass.
							if (j>=count-1 && pass == cycle) {
								stream.close();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}

						if(count == 1) {
							cancel();
						}
						
						// Stops after frame count-1 has been sent.
						if(j>=count-1) {
							cancel();
						}

						j++;
					}
				}.runTaskTimer(plugin, 0, getConfig().getInt("speed"));

				k++;
			}
		}.runTaskTimer(plugin, 0, count*getConfig().getInt("speed"));
		} catch (Exception e2) {
			// Puts back the saved item, which is null if nothing was stored for this player.
			e.getPlayer().getInventory().setItemInOffHand(offHandItems.get(e.getPlayer().getName()));
			e2.printStackTrace();
		}
	}
	
	//prevent dropping the map
	@EventHandler
	public void dropEvent(PlayerDropItemEvent e) {
		ItemStack mapI = new ItemStack(Material.MAP, 1, map.getId());
		if (e.getItemDrop().getItemStack().equals(mapI)){
			Player p = e.getPlayer(); 
			e.setCancelled(true);
			p.updateInventory();
		}
	}
	
	//prevent swapping the map out of the off hand
	@EventHandler
	public void swapEvent(PlayerSwapHandItemsEvent e) {
		ItemStack mapI = new ItemStack(Material.MAP, 1, map.getId());
		if (e.getMainHandItem().equals(mapI)) {
			Player p = e.getPlayer();
			e.setCancelled(true);
			p.updateInventory();
		}

	}
	
	//prevent moving the map out of the off hand slot
	@EventHandler
	public void clickEvent(InventoryClickEvent e) {
		if (e.getInventory() == null) {return;}
		Player p = (Player) e.getWhoClicked();
		ItemStack mapI = new ItemStack(Material.MAP, 1, map.getId()); 
		if (e.getClick().isShiftClick() && mapI.equals(p.getInventory().getItemInOffHand())) {
			p.updateInventory();
			e.setCancelled(true);
		}
		// Slot 40 of the player inventory is the off-hand slot.
		if (e.getSlot() == 40) {
			if (e.getCurrentItem().equals(mapI)) {
				e.setCancelled(true);
				p.updateInventory();
			}
		}
	}

}
