// Stand-in for Bukkit's BukkitRunnable: a task that hands itself to the scheduler.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(JavaPlugin plugin, long atraso) {
		// The plugin is ignored, and no task is returned as in Bukkit.
		Bukkit.getScheduler().agendar(this, atraso, -1);
	}

	public void runTaskTimer(JavaPlugin plugin, long atraso, long periodo) {
		Bukkit.getScheduler().agendar(this, atraso, periodo);
	}
}
