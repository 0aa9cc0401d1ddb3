// Stand-in for Bukkit's PluginDescriptionFile: what a plugin.yml says, read with SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> dados;

	public PluginDescriptionFile(InputStream entrada) {
		dados = new Yaml().load(entrada);
	}

	public String getName() {
		// A missing key gives the text null here, while Bukkit rejects such a plugin.yml.
		return String.valueOf(dados.get("name"));
	}

	public String getVersion() {
		return String.valueOf(dados.get("version"));
	}

	public String getMain() {
		return String.valueOf(dados.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) dados.get("commands");
	}
}
