// Stand-in for Bukkit's Material: a few materials; an item's type id is its place in this list, AIR first.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, BEDROCK;

	public static Material matchMaterial(String nome) {
		try {
			return valueOf(nome.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
