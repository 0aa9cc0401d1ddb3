// Stand-in for the Bukkit API's Bukkit class: hands each call to the running stand-in Server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server servidor;

	public static Server getServer() {
		return servidor;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static PluginManager getPluginManager() {
		return servidor.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return servidor.getScheduler();
	}

	public static Collection<Player> getOnlinePlayers() {
		return servidor.getOnlinePlayers();
	}

	public static Inventory createInventory(Object dono, int tamanho, String titulo) {
		// The owner is ignored and the type is always CHEST here, unlike Bukkit, whose inventory
		// keeps its holder.
		return new Inventory(InventoryType.CHEST, tamanho, titulo);
	}

	public static void shutdown() {
		servidor.shutdown();
	}
}
