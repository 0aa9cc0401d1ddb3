// Stand-in for Bukkit's InventoryClickEvent: a player's click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player quem;
	private final Inventory inventario;
	private final int slot;
	private boolean cancelado;

	public InventoryClickEvent(Player quem, Inventory inventario, int slot) {
		this.quem = quem;
		this.inventario = inventario;
		this.slot = slot;
	}

	public boolean isCancelled() {
		return cancelado;
	}

	public void setCancelled(boolean cancelado) {
		this.cancelado = cancelado;
	}

	public Inventory getInventory() {
		return inventario;
	}

	public Inventory getClickedInventory() {
		// This is always the same inventory as getInventory here, unlike Bukkit, where a click in
		// the player's own half differs.
		return inventario;
	}

	public ItemStack getCurrentItem() {
		return inventario.getContents()[slot];
	}

	public Player getWhoClicked() {
		return quem;
	}
}
