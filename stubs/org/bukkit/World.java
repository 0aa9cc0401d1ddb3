// Stand-in for Bukkit's World: its name.
package org.bukkit;

public class World {

	private final String nome;

	public World(String nome) {
		this.nome = nome;
	}

	public String getName() {
		return nome;
	}
}
