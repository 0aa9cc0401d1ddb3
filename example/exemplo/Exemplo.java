// The server's part, played with the stand-ins of stubs/: an economy, the plugin, and an op player who sells.
package exemplo;

import java.io.File;

import economia.Economia;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Exemplo {

	public static void main(String[] args) throws Exception {
		// This must come first, because every Bukkit static call below reaches the last Server
		// that was constructed.
		Server servidor = new Server(new File("target/servidor"));
		// The economy is registered before the plugin loads, since MainTest shows that a plugin
		// loaded without one ends up disabled.
		Economia economia = Economia.registrar();
		JavaPlugin plugin = servidor.carregarPlugin();
		System.out.println("Plugin enabled: " + Bukkit.getPluginManager().isPluginEnabled(plugin));

		Player jogador = servidor.entrar("Jogador", true);
		jogador.getInventory().addItem(new ItemStack(Material.STONE, 64, (short) 0), new ItemStack(Material.DIRT, 32, (short) 0));
		jogador.chat("/vender");
		Bukkit.getScheduler().passarTicks(100);
		servidor.sair(jogador);

		System.out.println("Player received: " + jogador.getMensagens());
		System.out.println("Player's balance: " + economia.getBalance(jogador.getName()));
	}
}
