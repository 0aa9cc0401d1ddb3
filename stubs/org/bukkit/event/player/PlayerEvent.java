// Stand-in for Bukkit's PlayerEvent: an event about one player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {

	private final Player jogador;

	protected PlayerEvent(Player jogador) {
		this.jogador = jogador;
	}

	public Player getPlayer() {
		return jogador;
	}
}
