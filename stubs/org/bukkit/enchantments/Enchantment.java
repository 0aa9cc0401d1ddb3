// Stand-in for Bukkit's Enchantment: the one the plugin puts on its items.
package org.bukkit.enchantments;

public final class Enchantment {

	public static final Enchantment DAMAGE_ALL = new Enchantment();

	private Enchantment() {
	}
}
