// Stand-in for the Bukkit server: holds players, plugins, services and ticks, and does the host's part.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File pasta;
	private final PluginManager plugins = new PluginManager();
	private final ServicesManager servicos = new ServicesManager();
	private final BukkitScheduler agendador = new BukkitScheduler();
	private final List<Player> jogadores = new ArrayList<>();
	private boolean paradaPedida;

	public Server(File pasta) {
		this.pasta = pasta;
		// Each new Server replaces the one Bukkit hands out, unlike Bukkit.setServer, which
		// refuses to redefine the singleton.
		Bukkit.servidor = this;
	}

	public PluginManager getPluginManager() {
		return plugins;
	}

	public ServicesManager getServicesManager() {
		return servicos;
	}

	public BukkitScheduler getScheduler() {
		return agendador;
	}

	public List<Player> getOnlinePlayers() {
		return jogadores;
	}

	// the stand-in logs the request and goes on running
	public void shutdown() {
		Bukkit.getLogger().warning("Stopping the server was requested; the stand-in goes on running");
		paradaPedida = true;
	}

	public boolean isParadaPedida() {
		return paradaPedida;
	}

	// the plugin that plugin.yml on the classpath names: its data folder made, constructed and enabled
	public JavaPlugin carregarPlugin() throws ReflectiveOperationException {
		PluginDescriptionFile descricao = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		File dados = new File(pasta, "plugins/" + descricao.getName());
		dados.mkdirs();
		JavaPlugin plugin = (JavaPlugin) Class.forName(descricao.getMain()).newInstance();
		plugin.iniciar(descricao, dados);
		plugins.enablePlugin(plugin);
		return plugin;
	}

	public Player entrar(String nome, boolean op) {
		Player jogador = new Player(nome, op);
		jogadores.add(jogador);
		Bukkit.getLogger().info(nome + " joined the game");
		plugins.callEvent(new PlayerJoinEvent(jogador));
		return jogador;
	}

	public void sair(Player jogador) {
		Bukkit.getLogger().info(jogador.getName() + " left the game");
		plugins.callEvent(new PlayerQuitEvent(jogador));
		jogadores.remove(jogador);
	}

	// a line starting with / runs the command that a plugin.yml declares; any other goes to every player
	public void chat(Player jogador, String linha) {
		if (!linha.startsWith("/")) {
			jogadores.forEach(outro -> outro.sendMessage("<" + jogador.getName() + "> " + linha));
			return;
		}
		Bukkit.getLogger().info(jogador.getName() + " issued server command: " + linha);
		String[] partes = linha.substring(1).split(" ");
		String nome = partes[0].toLowerCase();
		for (JavaPlugin plugin : plugins.getPlugins()) {
			Map<String, Map<String, Object>> comandos = plugin.getDescription().getCommands();
			// Only a command's declared name matches here, unlike Bukkit, which also takes the
			// aliases that plugin.yml lists.
			if (comandos == null || !comandos.containsKey(nome)) continue;
			// No permission from plugin.yml is tested before onCommand here, unlike Bukkit.
			if (!plugin.onCommand(jogador, new Command(nome), partes[0], Arrays.copyOfRange(partes, 1, partes.length))) {
				Object uso = comandos.get(nome) == null ? null : comandos.get(nome).get("usage");
				jogador.sendMessage((uso == null ? "/<command>" : uso.toString()).replace("<command>", partes[0]));
			}
			return;
		}
		jogador.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
