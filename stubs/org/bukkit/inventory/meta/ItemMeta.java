// Stand-in for Bukkit's ItemMeta: an item's name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String nome;
	private List<String> lore;
	private final Map<Enchantment, Integer> encantamentos = new HashMap<>();
	private final Set<ItemFlag> marcas = EnumSet.noneOf(ItemFlag.class);

	public void setDisplayName(String nome) {
		this.nome = nome;
	}

	public String getDisplayName() {
		return nome;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public void addEnchant(Enchantment encantamento, int nivel, boolean acimaDoLimite) {
		// acimaDoLimite is ignored and nothing is returned here, unlike Bukkit, which may refuse
		// an over-limit level.
		encantamentos.put(encantamento, nivel);
	}

	public void addItemFlags(ItemFlag... novas) {
		marcas.addAll(Arrays.asList(novas));
	}

	@Override
	public boolean equals(Object outro) {
		if (!(outro instanceof ItemMeta)) return false;
		ItemMeta meta = (ItemMeta) outro;
		return Objects.equals(nome, meta.nome) && Objects.equals(lore, meta.lore)
				&& encantamentos.equals(meta.encantamentos) && marcas.equals(meta.marcas);
	}

	@Override
	public int hashCode() {
		return Objects.hash(nome, lore, encantamentos, marcas);
	}
}
