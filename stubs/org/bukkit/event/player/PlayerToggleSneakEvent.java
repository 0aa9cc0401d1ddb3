// Stand-in for Bukkit's PlayerToggleSneakEvent: a player starts or stops sneaking.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleSneakEvent extends PlayerEvent {

	private final boolean agachado;

	public PlayerToggleSneakEvent(Player jogador, boolean agachado) {
		super(jogador);
		this.agachado = agachado;
	}

	public boolean isSneaking() {
		return agachado;
	}
}
