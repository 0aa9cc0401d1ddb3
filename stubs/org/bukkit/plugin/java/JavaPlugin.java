// Stand-in for Bukkit's JavaPlugin: a plugin's description, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile descricao;
	private File pasta;
	private ConfigurationSection config;

	// the host's part: what the server gives the plugin before enabling it
	public final void iniciar(PluginDescriptionFile descricao, File pasta) {
		this.descricao = descricao;
		this.pasta = pasta;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return descricao;
	}

	public String getName() {
		return descricao.getName();
	}

	public File getDataFolder() {
		return pasta;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public ConfigurationSection getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// No defaults are read from the jar's config.yml here, unlike Bukkit.
		config = ConfigurationSection.loadConfiguration(new File(pasta, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(pasta, "config.yml"));
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save config.yml of " + getName(), e);
		}
	}

	// copies a resource of the plugin's jar into its data folder
	public void saveResource(String nome, boolean substituir) {
		File destino = new File(pasta, nome);
		try (InputStream entrada = getClass().getClassLoader().getResourceAsStream(nome)) {
			if (entrada == null) throw new IllegalArgumentException("The resource " + nome + " is not in the plugin");
			// Missing subfolders are not made here, unlike Bukkit, so copying into one fails and
			// is logged.
			if (substituir || !destino.exists()) Files.copy(entrada, destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not save " + nome + " of " + getName(), e);
		}
	}
}
