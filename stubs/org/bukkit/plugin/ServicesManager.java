// Stand-in for Bukkit's ServicesManager: one provider for each service, as plugins register them.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {

	private final Map<Class<?>, RegisteredServiceProvider<?>> servicos = new HashMap<>();

	public <T> void register(Class<T> servico, T provedor) {
		// This replaces the earlier provider, while Bukkit keeps all of them by priority.
		servicos.put(servico, new RegisteredServiceProvider<>(provedor));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> servico) {
		return (RegisteredServiceProvider<T>) servicos.get(servico);
	}
}
