// Stand-in for Vault's Economy (no registry here serves Vault): the one call the plugin makes.
package net.milkbowl.vault.economy;

public interface Economy {

	// Vault answers with a response that the plugin does not read
	void depositPlayer(String jogador, double valor);
}
