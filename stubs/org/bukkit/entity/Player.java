// Stand-in for Bukkit's Player: a name, op or not, a 36-slot inventory, a world, and the messages it receives.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final String nome;
	private final boolean op;
	private final Inventory inventario = new Inventory(InventoryType.PLAYER, 36, "Inventory");
	private final World mundo = new World("world");
	private final List<String> mensagens = new ArrayList<>();

	public Player(String nome, boolean op) {
		this.nome = nome;
		this.op = op;
	}

	public String getName() {
		return nome;
	}

	// a permission that no plugin declares is given to ops alone, as on the server
	@Override
	public boolean hasPermission(String permissao) {
		return op;
	}

	public Inventory getInventory() {
		return inventario;
	}

	public World getWorld() {
		return mundo;
	}

	@Override
	public void sendMessage(String mensagem) {
		mensagens.add(mensagem);
	}

	public List<String> getMensagens() {
		return mensagens;
	}

	public void chat(String linha) {
		Bukkit.getServer().chat(this, linha);
	}

	public void openInventory(Inventory aberto) {
		// Nothing opens here, because the call only logs, unlike Bukkit, where the player sees the
		// inventory.
		Bukkit.getLogger().info(nome + " opened the inventory " + aberto.getTitle());
	}
}
