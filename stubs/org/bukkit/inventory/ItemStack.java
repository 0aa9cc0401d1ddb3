// Stand-in for Bukkit's ItemStack: a material, an amount, a damage value and a meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material tipo;
	int quantidade;
	private final short dano;
	private ItemMeta meta;

	public ItemStack(Material tipo) {
		this(tipo, 1, (short) 0);
	}

	public ItemStack(Material tipo, int quantidade, short dano) {
		if (tipo == null) throw new IllegalArgumentException("Material cannot be null");
		this.tipo = tipo;
		this.quantidade = quantidade;
		this.dano = dano;
	}

	public Material getType() {
		return tipo;
	}

	public int getTypeId() {
		return tipo.ordinal();
	}

	public int getAmount() {
		return quantidade;
	}

	// the same material, damage and meta, whatever the amount
	public boolean isSimilar(ItemStack outro) {
		return outro != null && tipo == outro.tipo && dano == outro.dano && Objects.equals(meta, outro.meta);
	}

	public ItemMeta getItemMeta() {
		// A meta that was set comes back itself here, unlike Bukkit, which returns a copy.
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}
}
