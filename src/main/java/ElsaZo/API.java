/*
 * Gives other code static entry points into the plugin: venderAPI passes every argument unchanged
 * to vender on the instance that Main.getInstace returns.
 */
package ElsaZo;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class API {

	// the texts of Main stay as they are written: nothing here decodes them
	public static String decode(String texto) {
		return texto;
	}

	public static void venderAPI(Player jogador, Boolean msg, String rank, Boolean checarDelay, HashMap<ItemStack, Integer> itens, Boolean sellAll) {
		Main.getInstace().vender(jogador, msg, rank, checarDelay, itens, sellAll);
	}
}
