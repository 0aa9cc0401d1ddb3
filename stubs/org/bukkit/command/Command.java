// Stand-in for Bukkit's Command: the name that plugin.yml declares.
package org.bukkit.command;

public class Command {

	private final String nome;

	public Command(String nome) {
		this.nome = nome;
	}

	public String getName() {
		return nome;
	}
}
