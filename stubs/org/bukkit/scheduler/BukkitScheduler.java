// Stand-in for Bukkit's scheduler: every task runs on the host's thread as it passes ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Tarefa> tarefas = new ArrayList<>();
	private long tick;

	private static class Tarefa {
		final Runnable acao;
		final long periodo;
		long proxima;

		Tarefa(Runnable acao, long proxima, long periodo) {
			this.acao = acao;
			this.proxima = proxima;
			this.periodo = periodo;
		}
	}

	public void runTask(JavaPlugin plugin, Runnable acao) {
		agendar(acao, 0, -1);
	}

	// a delay of 0 runs on the next tick; a negative period runs once
	void agendar(Runnable acao, long atraso, long periodo) {
		tarefas.add(new Tarefa(acao, tick + atraso, periodo));
	}

	// the host's part
	public void passarTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Tarefa tarefa : new ArrayList<>(tarefas)) {
				if (tarefa.proxima > tick) continue;
				tarefa.acao.run();
				if (tarefa.periodo < 0) tarefas.remove(tarefa);
				else tarefa.proxima = tick + tarefa.periodo;
			}
		}
	}
}
