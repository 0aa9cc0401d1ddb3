// Stand-in for Bukkit's Inventory: slots of items under a title.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType tipo;
	private final String titulo;
	private final ItemStack[] itens;

	public Inventory(InventoryType tipo, int tamanho, String titulo) {
		this.tipo = tipo;
		this.titulo = titulo;
		itens = new ItemStack[tamanho];
	}

	public String getTitle() {
		return titulo;
	}

	public InventoryType getType() {
		return tipo;
	}

	public void setItem(int slot, ItemStack item) {
		itens[slot] = item;
	}

	public ItemStack[] getContents() {
		return itens.clone();
	}

	// each item takes the first empty slot; what finds none is left out
	public void addItem(ItemStack... novos) {
		// Stacks are not merged and nothing is returned here, unlike Bukkit, which fills similar
		// stacks first and gives back the leftovers.
		for (ItemStack novo : novos) {
			for (int i = 0; i < itens.length; i++) {
				if (itens[i] == null) {
					itens[i] = novo;
					break;
				}
			}
		}
	}

	// takes each item's amount from the similar stacks, first slot first
	public void removeItem(ItemStack... removidos) {
		for (ItemStack removido : removidos) {
			int falta = removido.getAmount();
			for (int i = 0; i < itens.length && falta > 0; i++) {
				if (itens[i] == null || !itens[i].isSimilar(removido)) continue;
				int tirado = Math.min(falta, itens[i].quantidade);
				falta -= tirado;
				itens[i].quantidade -= tirado;
				if (itens[i].quantidade == 0) itens[i] = null;
			}
		}
	}
}
