// Stand-in for Bukkit's RegisteredServiceProvider: the provider a service is registered with.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

	private final T provedor;

	public RegisteredServiceProvider(T provedor) {
		this.provedor = provedor;
	}

	public T getProvider() {
		return provedor;
	}
}
