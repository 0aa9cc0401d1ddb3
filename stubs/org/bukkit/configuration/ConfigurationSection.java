// Stand-in for Bukkit's configuration: YAML values under dot-separated paths, read and written with SnakeYAML.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class ConfigurationSection {

	private final Map<String, Object> valores;

	public ConfigurationSection(Map<String, Object> valores) {
		this.valores = valores;
	}

	// a file that is missing or can't be read gives an empty configuration
	@SuppressWarnings("unchecked")
	public static ConfigurationSection loadConfiguration(File arquivo) {
		Object lido = null;
		if (arquivo.exists()) {
			try (Reader leitor = new FileReader(arquivo)) {
				lido = new Yaml().load(leitor);
			} catch (IOException | RuntimeException e) {
				Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + arquivo, e);
			}
		}
		return new ConfigurationSection(lido instanceof Map ? (Map<String, Object>) lido : new LinkedHashMap<>());
	}

	public void save(File arquivo) throws IOException {
		DumperOptions opcoes = new DumperOptions();
		opcoes.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// The parent folder is not made here, unlike Bukkit, which creates it before writing.
		try (Writer escritor = new FileWriter(arquivo)) {
			new Yaml(opcoes).dump(valores, escritor);
		}
	}

	// the empty path stands for the section itself
	public Object get(String caminho) {
		Object valor = valores;
		if (caminho.isEmpty()) return valor;
		for (String parte : caminho.split("\\.")) {
			if (!(valor instanceof Map)) return null;
			valor = ((Map<?, ?>) valor).get(parte);
		}
		return valor;
	}

	public boolean isSet(String caminho) {
		return get(caminho) != null;
	}

	public String getString(String caminho) {
		Object valor = get(caminho);
		return valor == null ? null : valor.toString();
	}

	public boolean getBoolean(String caminho) {
		return Boolean.TRUE.equals(get(caminho));
	}

	public int getInt(String caminho) {
		Object valor = get(caminho);
		return valor instanceof Number ? ((Number) valor).intValue() : 0;
	}

	public List<String> getStringList(String caminho) {
		List<String> lista = new ArrayList<>();
		Object valor = get(caminho);
		if (valor instanceof List) {
			for (Object item : (List<?>) valor) {
				// Any non-null item becomes text here, unlike Bukkit, which keeps only strings and
				// primitive wrappers.
				if (item != null) lista.add(item.toString());
			}
		}
		return lista;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String caminho) {
		Object valor = get(caminho);
		return valor instanceof Map ? new ConfigurationSection((Map<String, Object>) valor) : null;
	}

	// the keys right under this section
	public Set<String> getKeys(boolean fundo) {
		// The deep flag is ignored here, unlike Bukkit, where true also lists every nested path.
		return new LinkedHashSet<>(valores.keySet());
	}

	// null removes the entry at the path; the empty path holds none
	@SuppressWarnings("unchecked")
	public void set(String caminho, Object valor) {
		if (caminho.isEmpty()) return;
		String[] partes = caminho.split("\\.");
		Map<String, Object> secao = valores;
		for (int i = 0; i < partes.length - 1; i++) {
			Object proxima = secao.get(partes[i]);
			if (!(proxima instanceof Map)) {
				if (valor == null) return;
				proxima = new LinkedHashMap<String, Object>();
				secao.put(partes[i], proxima);
			}
			secao = (Map<String, Object>) proxima;
		}
		if (valor == null) secao.remove(partes[partes.length - 1]);
		else secao.put(partes[partes.length - 1], valor);
	}
}
