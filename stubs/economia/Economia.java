// Stand-in for an economy plugin behind Vault: keeps each player's balance in memory.
package economia;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;

public class Economia implements Economy {

	private final Map<String, Double> saldos = new HashMap<>();

	// registers itself with the server's services, as an economy plugin does
	public static Economia registrar() {
		Economia economia = new Economia();
		Bukkit.getServer().getServicesManager().register(Economy.class, economia);
		return economia;
	}

	@Override
	public void depositPlayer(String jogador, double valor) {
		saldos.merge(jogador, valor, Double::sum);
	}

	public double getBalance(String jogador) {
		return saldos.getOrDefault(jogador, 0.0);
	}
}
