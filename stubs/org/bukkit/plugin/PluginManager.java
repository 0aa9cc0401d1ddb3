// Stand-in for Bukkit's PluginManager: enables and disables plugins, and hands events to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Ouvinte> ouvintes = new ArrayList<>();

	private static class Ouvinte {
		final JavaPlugin plugin;
		final Listener listener;
		final Method metodo;

		Ouvinte(JavaPlugin plugin, Listener listener, Method metodo) {
			this.plugin = plugin;
			this.listener = listener;
			this.metodo = metodo;
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are found here, unlike Bukkit, which also takes the listener class's
		// private ones.
		for (Method metodo : listener.getClass().getMethods()) {
			if (metodo.isAnnotationPresent(EventHandler.class) && metodo.getParameterCount() == 1) {
				ouvintes.add(new Ouvinte(plugin, listener, metodo));
			}
		}
		ouvintes.sort(Comparator.comparing(ouvinte -> ouvinte.metodo.getAnnotation(EventHandler.class).priority()));
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}

	// a disabled plugin's listeners get no more events
	public void disablePlugin(JavaPlugin plugin) {
		// No onDisable is called here, unlike Bukkit, which calls it and cancels the plugin's
		// tasks.
		plugins.remove(plugin);
		ouvintes.removeIf(ouvinte -> ouvinte.plugin == plugin);
		Bukkit.getLogger().info("Disabling " + plugin.getName());
	}

	public boolean isPluginEnabled(JavaPlugin plugin) {
		return plugins.contains(plugin);
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public void callEvent(Object evento) {
		for (Ouvinte ouvinte : new ArrayList<>(ouvintes)) {
			if (!ouvinte.metodo.getParameterTypes()[0].isInstance(evento)) continue;
			try {
				ouvinte.metodo.invoke(ouvinte.listener, evento);
			} catch (ReflectiveOperationException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass " + evento.getClass().getSimpleName() + " to " + ouvinte.plugin.getName(), e);
			}
		}
	}
}
