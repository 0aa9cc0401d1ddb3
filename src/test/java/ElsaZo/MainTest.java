package ElsaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import economia.Economia;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	private Server servidor;

	@Before
	public void iniciarServidor() {
		servidor = new Server(pasta.getRoot());
		Main.autosell.clear();
	}

	private Main habilitar() throws Exception {
		Economia.registrar();
		return (Main) servidor.carregarPlugin();
	}

	@Test
	public void habilitaComEconomiaESeDesligaSemEla() throws Exception {
		Main plugin = habilitar();
		assertTrue(Bukkit.getPluginManager().isPluginEnabled(plugin));
		assertTrue(servidor.isParadaPedida());

		// The new Server has a fresh ServicesManager, so the plugin loaded next finds no economy.
		servidor = new Server(pasta.newFolder());
		Main semEconomia = (Main) servidor.carregarPlugin();
		assertFalse(Bukkit.getPluginManager().isPluginEnabled(semEconomia));
		Player jogador = servidor.entrar("Jogador", true);
		Main.autosell.add(jogador);
		servidor.sair(jogador);
		// No listener of the disabled plugin hears the quit, so the player stays in autosell.
		assertTrue(Main.autosell.contains(jogador));
	}

	@Test
	public void avisoDeAtualizacaoChegaAoOpDepoisDe70Ticks() throws Exception {
		habilitar();
		Player op = servidor.entrar("Op", true);
		Player comum = servidor.entrar("Comum", false);
		// Ticks count from loading: after 69 nothing has arrived, and the 70th delivers the notice
		// to the op only.
		Bukkit.getScheduler().passarTicks(69);
		assertTrue(op.getMensagens().isEmpty());
		Bukkit.getScheduler().passarTicks(1);
		assertEquals(1, op.getMensagens().size());
		assertTrue(op.getMensagens().get(0).contains("ElsaZo"));
		assertTrue(comum.getMensagens().isEmpty());
	}

	@Test
	public void rankDeListaVaziaCarregaERankComEntradasEPulado() throws Exception {
		File dados = new File(pasta.getRoot(), "plugins/ElsaZo");
		dados.mkdirs();
		// One rank has an empty list and one has an item entry; only the empty one ends up in
		// venda.
		Files.write(new File(dados, "config.yml").toPath(), "vazio: []\ncheio:\n- STONE:10\n".getBytes());
		Main plugin = habilitar();
		assertEquals(Collections.singleton("vazio"), plugin.venda.keySet());
		assertTrue(plugin.venda.get("vazio").isEmpty());
	}

	@Test
	public void jogadorSaiDoAutosellAoSair() throws Exception {
		habilitar();
		Player jogador = servidor.entrar("Jogador", false);
		Main.autosell.add(jogador);
		servidor.sair(jogador);
		assertFalse(Main.autosell.contains(jogador));
	}

	@Test
	public void inventarioCheioCom35Slots() {
		Player jogador = new Player("Jogador", false);
		for (int i = 0; i < 34; i++) {
			jogador.getInventory().addItem(new ItemStack(Material.STONE));
		}
		assertFalse(Main.isInventoryFull(jogador));
		// Filling 34 of the 36 slots is not full; filling 35 is.
		jogador.getInventory().addItem(new ItemStack(Material.STONE));
		assertTrue(Main.isInventoryFull(jogador));
	}
}
