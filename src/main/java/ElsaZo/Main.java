/*
 * Sells items from a player's inventory for money through the Vault Economy service, as a Bukkit
 * plugin. onEnable checks that the config parses as YAML, hooks the economy, fills in missing
 * config keys, loads each rank's price table into venda and starts a repeating autosell task.
 * Every sale goes through vender: a cooldown check, a blocked-world check, then a priority rank,
 * the first permitted rank that yields items, or an explicitly named rank, with matching stacks
 * removed and the total deposited. The player lists shiftsell and autosell, and the sellDelay
 * timestamps, are shared by the sneak and click handlers, the timer and the command handler.
 */
package ElsaZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Chat prefix with '&' colour codes already translated, set in onEnable and on reload and
	 * prepended to some messages.
	 */
	String prefix;
	private Economy economy;
	/**
	 * Player name to the time in milliseconds of their last permitted sale; keyed by name, so the
	 * cooldown survives a quit and rejoin.
	 */
	private HashMap<String, Long> sellDelay;
	/**
	 * Rank name to a map of item template to configured price, rebuilt by loadVendas; HashMap
	 * order decides which rank the fallback loop in vender tries first.
	 */
	protected HashMap<String, HashMap<ItemStack, Double>> venda;
	/**
	 * Players who sell by starting to sneak; filled on join when the config flag is on and by the
	 * toggle subcommand, and emptied on quit.
	 */
	private List<Player> shiftsell;
	private NumberFormat formato = new DecimalFormat(API.decode(""));
	/**
	 * Ranks tried before all others, in config order; in vender the first one the player has
	 * permission for is the only one used.
	 */
	private List<String> ranksComPrioridade;
	protected String lic;
	private static  Main instance;
	/**
	 * Written by the background thread in checkUpdate and read through isLasted; stays false until
	 * a check succeeds.
	 */
	private boolean lasted;
	private Boolean sellIfFullInv;
	/**
	 * Static so the repeating task in onEnable and other classes share the same list; players are
	 * removed on quit.
	 */
	public static List<Player> autosell = new ArrayList<>();
	
		
	/**
	 * Only the start of a sneak sells, not the release; msg is false, so an empty inventory or a
	 * blocked world stays silent.
	 */
	@EventHandler
	public void ShiftToggle(PlayerToggleSneakEvent e) {
		if(!e.isSneaking()) return;
		if(!shiftsell.contains(e.getPlayer())) return;
		vender(e.getPlayer(), false, null, true,null,false);
	}
	
	/**
	 * Sets every collection and flag before onEnable runs; economy stays null until setupEconomy
	 * finds a provider.
	 */
	public Main() {
		venda = new HashMap<>();
		shiftsell = new ArrayList<>();
		sellDelay = new HashMap<>();
		economy = null;
		ranksComPrioridade = new ArrayList<>();
		sellIfFullInv = false;
		lic = null;
		prefix = "";
		lasted = false;
	}
	
	/**
	 * Builds a server packet by reflection on version-specific classes found through getNMSClass
	 * and sends it with sendPacket; any reflection failure only prints a stack trace and the
	 * player sees nothing.
	 */
	public static void sendActionBar(final Player player, final String message) {
        try {
            Constructor<?> constructor = getNMSClass(API.decode("")).getConstructor(getNMSClass(API.decode("")), byte.class);
            Object icbc = getNMSClass(API.decode("")).getDeclaredClasses()[0].getMethod(API.decode(""), String.class).invoke(null, API.decode("") + message + API.decode(""));
            Object packet = constructor.newInstance(icbc, (byte) 2);
            sendPacket(player, packet);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }
	/**
	 * msg turns on feedback for no permission, blocked world and nothing sold; rank null means
	 * automatic choice; checarDelay with sellAll false applies the cooldown.
	 */
	void vender(final Player jogador,Boolean msg,String rank,final Boolean checarDelay,final HashMap<ItemStack, Integer> itenskk,Boolean sellAll) {
		// Example: a 5 second delay, last sale at 10000 ms and now 13000 ms gives 3000 < 5000, so
		// the sale is refused; the timestamp is only stored on success, so refused attempts do not
		// lengthen the wait.
		if(checarDelay) if(!sellAll) {
			if(!jogador.hasPermission(API.decode("")) && getConfig().getBoolean(API.decode(""))) {
				if(System.currentTimeMillis() - sellDelay.getOrDefault(jogador.getName(), 0l) < 1000 * getConfig().getInt(API.decode("")) )  {
					sendActionBar(jogador, prefix+getMessage(API.decode("")).replaceAll(API.decode(""), String.valueOf(getConfig().getInt(API.decode("")))));
					return;
				}else {
					sellDelay.put(jogador.getName(), System.currentTimeMillis());
				}
			}
		}

		// World names compare case-insensitively, and the return happens before any item is
		// removed.
		for(String world : getConfig().getStringList(API.decode(""))) {
			if(jogador.getWorld().getName().equalsIgnoreCase(world)) {
				if(msg) sendActionBar(jogador,getMessage(API.decode("")));
				return;
			}
		}
		
		Double valor = 0.0;	Integer itens = 0; Integer ranksSemPermissao = 0;

		boolean venderpriori = false;
		boolean achouRank = false;
		// Priority ranks missing from venda are logged and skipped, as is one configured name; the
		// first permitted rank sells and the loop breaks even if it sold nothing.
		for(String rk : ranksComPrioridade) {
			if(rk.equalsIgnoreCase(API.decode(""))) continue;
			if(!venda.containsKey(rk)) {
				System.out.println(API.decode("")+rk+API.decode(""));
				continue;
			}
			if(!jogador.hasPermission(API.decode("")+rk)) continue;
			venderpriori = true;
			
			for(Map.Entry<ItemStack,Double> item : venda.get(rk).entrySet()) {
				for(ItemStack i : jogador.getInventory().getContents()) {
					if(i == null) continue;
					if(i.getType() == Material.AIR) continue;
					if(item.getKey().isSimilar(i)) {
						// The configured price is divided by 2304: a price of 100 and a stack of
						// 64 pays 100 * 64 / 2304, about 2.78.
						valor += (item.getValue() * i.getAmount())/2304.0;
						itens += i.getAmount();
						// removeItem matches by similarity and amount, so the whole stack just
						// counted is taken out.
						jogador.getInventory().removeItem(i);
					}
				}
			}
			
			break;
		}

		// Fallback when no priority rank applied; ranks without permission are counted so a total
		// refusal can be reported below.
		if(!venderpriori) {
			for(Map.Entry<String,HashMap<ItemStack,Double>> rank2:venda.entrySet()){
				if(!jogador.hasPermission(API.decode("")+rank2.getKey())) {
					ranksSemPermissao++;
					continue;
				}
				if(rank == null) {
					for(Map.Entry<ItemStack,Double> item : rank2.getValue().entrySet()) {
						for(ItemStack i : jogador.getInventory().getContents()) {
							if(i == null) continue;
							if(i.getType() == Material.AIR) continue;
							if(item.getKey().isSimilar(i)) {
								valor += (item.getValue() * i.getAmount())/2304.0;
								itens += i.getAmount();
								jogador.getInventory().removeItem(i);
							}
						}
					}
					// With no named rank, itens only grows in this loop, so the first permitted
					// rank that removed anything ends the search.
					if(itens != 0) break;
				} else {
					// With a named rank, only the key equal to it, ignoring case, is processed,
					// and the loop stops after it.
					if(!rank2.getKey().equalsIgnoreCase(rank)) {
						continue;
					}
					achouRank = true;
					if(!jogador.hasPermission(API.decode("")+rank2.getKey())) {
						jogador.sendMessage(getMessage(API.decode("")));
						return;
					}
					for(Map.Entry<ItemStack,Double> item : rank2.getValue().entrySet()) {
						for(ItemStack i : jogador.getInventory().getContents()) {
							if(i == null) continue;
							if(i.getType() == Material.AIR) continue;
							if(item.getKey().isSimilar(i)) {
								valor += (item.getValue() * i.getAmount())/2304.0;
								itens += i.getAmount();
								jogador.getInventory().removeItem(i);
							}
						}
					}
					break;
				}
			}
		}

		// The count equals venda.size() only when the loop checked every rank and all were
		// refused; an empty venda also gives 0 == 0 and sends this message when msg is true.
		if(msg) 
			if(ranksSemPermissao == venda.size()) {
				sendActionBar(jogador,getMessage(API.decode("")));
				return;
			}
		// An unknown rank name only sends a message; the code still goes on to the checks below.
		if(rank != null) {
			if(!achouRank) sendActionBar(jogador,getMessage(API.decode("")));
		}
		

			if(msg)if(itens == 0) {
				sendActionBar(jogador,getMessage(API.decode("")));
				return;
			};
			// Payment needs both counts positive, so items with a price of zero are removed but
			// nothing is paid or announced.
			if(itens > 0 && valor > 0) {
				sendActionBar(jogador,getMessage(API.decode("")).replaceAll(API.decode(""), String.valueOf(itens))
						.replaceAll(API.decode(""), formato.format(valor)));
				money().depositPlayer(jogador.getName(), valor);
			}
		
	}
	/**
	 * Drops the player from both sell lists so they hold no stale Player objects; their sellDelay
	 * entry is kept.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if(shiftsell.contains(e.getPlayer())) shiftsell.remove(e.getPlayer());
		if(autosell.contains(e.getPlayer())) autosell.remove(e.getPlayer());
	}
	/**
	 * Two menus are identified only by their configured titles: every click in the first is
	 * cancelled, and the second acts as a settings menu.
	 */
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if(e.isCancelled()) return;
		if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))))){
			e.setCancelled(true);
			return;
		}
		
		if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))))){
			e.setCancelled(true);
			// Only clicks on named items in the chest inventory count; clicks in the player's own
			// inventory are cancelled and ignored.
			if(e.getCurrentItem() == null) return;
			if(e.getCurrentItem().getTypeId() == 0) return;
			if(!e.getCurrentItem().hasItemMeta()) return;
			if(e.getClickedInventory().getType() != InventoryType.CHEST) return;
			Player p = (Player)e.getWhoClicked();
			if(e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))))){
				// The player sends the configured chat line, and slot 11 is then redrawn from
				// shiftsell membership, the same slot onCommand uses when it builds this menu.
				p.chat(API.decode(""));
				e.getClickedInventory().setItem(11, makeItem(shiftsell.contains(p) ? API.decode(""): API.decode(""), ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))), 
						getStringList(API.decode(""), shiftsell.contains(p)), false));
			}else if(e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))))){
				p.chat(API.decode(""));
				// Same pattern for autosell, with the button in slot 13.
				e.getClickedInventory().setItem(13, makeItem(autosell.contains(p) ? API.decode(""): API.decode(""), ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))), 
						getStringList(API.decode(""), autosell.contains(p)), false));
			}else if(e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))))){
				p.chat(API.decode(""));
			}
			
		}
	}
	/**
	 * Joins a prefix, the server version segment and the name into a class name; on failure it
	 * returns null, so the caller's reflection throws and lands in that caller's catch.
	 */
	public static Class<?> getNMSClass(String name) {
		try {
			return Class.forName(API.decode("")+getVersion()+API.decode("")+name);
		} catch (ClassNotFoundException exc) {
			exc.printStackTrace();
		}
		return null;
	}
	/**
	 * Each rank's list entry is split into an item part and a price; any bad entry skips the whole
	 * rank, so it is missing from venda and a priority rank by that name is then logged as
	 * unknown.
	 */
	private void loadVendas() {
		System.out.println(API.decode(""));
		venda.clear();
		for(String rank : getConfig().getConfigurationSection(API.decode("")).getKeys(false)) {
			HashMap<ItemStack,Double> precos = new HashMap<>();
			
			System.out.println(rank+API.decode(""));
			
			try {
				for(String item : getConfig().getStringList(API.decode("")+rank)) {
					// A repeated item template in one rank replaces the earlier one, so the last
					// price wins.
					precos.put(makeItem(item.split(API.decode(""))[0]),
							Double.parseDouble(item.split(API.decode(""))[1]));
					System.out.println(API.decode("")+makeItem(item.split(API.decode(""))[0]).getType().name()+API.decode("")+
					Double.parseDouble(item.split(API.decode(""))[1]));
				}
			}catch (Exception e) {
				System.out.println(API.decode("")+rank);
				System.out.println(e.getMessage());
				continue;
			}
			
			venda.put(rank,precos);
		}	
		
		System.out.println(API.decode(""));
	}
	
	/**
	 * An optional data value follows a separator in the material text; a bad number throws to the
	 * caller, while a failed ItemStack construction is replaced with bedrock and logged.
	 */
	private static ItemStack makeItem(String material) {
		int dano =0;
		if(material.contains(API.decode(""))) { String[] split = material.split(API.decode("")); 
			material = split[0]; 
			dano = Integer.parseInt(split[1]); 
		}
		 Material mat = Material.matchMaterial(material);
		 ItemStack item = null;
		try {
			item = new ItemStack(mat, 1, (short)dano);
		}catch (Exception e) { item = new ItemStack(Material.BEDROCK); System.out.println(API.decode("")+material);System.out.println(API.decode("")); }

		return item;
	}
	private Economy money() {
		return this.economy;
	}

	/**
	 * Returns the instance set at the start of onEnable, or null before that.
	 */
	public static Main getInstace() {
		return instance;
	}
	/**
	 * Runs on the main thread in a later tick, passing msg false and sellAll true, so the sale
	 * skips the cooldown and shows no failure messages.
	 */
	private void sellItens(Player p) {
		Bukkit.getScheduler().runTask(this, () -> {
			API.venderAPI(p, false, null, false, null, true);
		});
	}
	@Override
	public void onEnable() {
		instance = this;
		// Reads the config file line by line and parses it with SnakeYAML only to check it; the
		// result is discarded.
		try{
			File config = new File(this.getDataFolder(), API.decode(""));
			BufferedReader br = new BufferedReader(new FileReader(config));
			
			String line = "";
			Yaml yaml = new Yaml();
			StringBuilder str = new StringBuilder();
			while ((line = br.readLine()) != null) {
				str.append(line); str.append(API.decode(""));
            	
			}
            br.close();
            // an unparsable file stops the server below
            yaml.load(str.toString());
            System.out.println(API.decode("")+getDescription().getName()+API.decode(""));
		}catch (Exception e) {
			System.out.println(API.decode("")+getDescription().getName()+API.decode(""));
			e.printStackTrace();
			Bukkit.shutdown();
		}
		
		// Events are registered before the economy check, so a plugin disabled there has already
		// registered its handlers.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);

		try {
			setupEconomy();	
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Without an economy provider, no payment could be made, so the plugin disables itself and
		// stops setup.
		if (this.economy == null) {
			Bukkit.getLogger().severe(API.decode(""));
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}

		File arquivo = new File(getDataFolder(), API.decode(""));
		if(!arquivo.exists()) {
			this.saveResource(API.decode(""), false);
		}
		
		// Each missing key gets a default and the file is saved right away, so later reads see the
		// value.
		if(!getConfig().isSet(API.decode(""))) {
			getConfig().set(API.decode(""), API.decode(""));
			this.saveConfig();
		}
		
		if(!getConfig().isSet(API.decode(""))) {
			ArrayList<String> worlds = new ArrayList<>();worlds.add(API.decode(""));
			getConfig().set(API.decode(""), worlds);
			this.saveConfig();
		}
		
		if(!getConfig().isSet(API.decode(""))) {
			getConfig().set(API.decode(""), API.decode(""));
			this.saveConfig();
		}		
		
		if(!getConfig().isSet(API.decode(""))) {
			getConfig().set(API.decode(""), API.decode(""));
			List<String> infos = new ArrayList<>(); infos.clear();
			infos.add(""); infos.add(API.decode(""));
			infos.add(API.decode("")); infos.add("");
			getConfig().set(API.decode(""), infos);
			getConfig().set(API.decode(""), API.decode(""));
			
			infos.clear(); infos.add("");
			infos.add(API.decode("")); infos.add(API.decode(""));
			infos.add("");
			getConfig().set(API.decode(""), infos);
			getConfig().set(API.decode(""), API.decode(""));
			this.saveConfig();
		}
		// This key is removed whenever it is present.
		if(getConfig().isSet(API.decode(""))) {
			getConfig().set(API.decode(""), null);
			this.saveConfig();
		}
		if(!getConfig().isSet(API.decode(""))) {
			getConfig().set(API.decode(""), true);
			this.saveConfig();
		}
		// These values are cached here and again on reload; later config edits take effect only
		// after a reload.
		sellIfFullInv = getConfig().getBoolean(API.decode(""));
		ranksComPrioridade.clear();
		ranksComPrioridade.addAll(getConfig().getStringList(API.decode("")));
		prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString(API.decode("")));
		loadVendas();
		checkUpdate();
		// Runs every 10 ticks starting at once; an autosell player is sold either on every run or
		// only when isInventoryFull is true, depending on the cached flag.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				Bukkit.getOnlinePlayers().forEach(p -> {
					if(autosell.contains(p)) {
						if(sellIfFullInv) {
							if(isInventoryFull(p)) sellItens(p);
						}else {
							sellItens(p);
						}
					}
				});
			}
		}.runTaskTimer(getInstace(), 0, 10);
	}

	private void setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager()
				.getRegistration(Economy.class);
		if (economyProvider != null) {
			this.economy = economyProvider.getProvider();
		}
	}
	/**
	 * Lines are joined without separators; any failure prints the trace and returns a fixed string
	 * instead of the body.
	 */
	private String getURLString(final String urlString) {
    	StringBuilder sb = null;
		try {
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			connection.setRequestProperty(API.decode(""), API.decode(""));
			connection.connect();
			
			BufferedReader reader=new BufferedReader(new InputStreamReader(connection.getInputStream()));
			sb = new StringBuilder();
			String line;
			while((line = reader.readLine())!=null){
			  sb.append(line);
			}
			reader.close();
		} catch (final Exception e) {e.printStackTrace(); return API.decode("");}

		return sb.toString();
    }
	/**
	 * Runs on its own thread so the network request does not block the server; the second field of
	 * the response is compared with the plugin version, and any parse failure counts as outdated.
	 */
	private void checkUpdate() {new Thread(()->{
		try{
		   String resposta = this.getURLString(API.decode("")+getInstace().getDescription().getName()+API.decode(""));
    	  try {
    		  lasted = (resposta.split(API.decode(""))[1].equalsIgnoreCase(getInstace().getDescription().getVersion()));

			} catch (Exception e) {
				lasted = false;
			}
    	  if(lasted) return;
			Bukkit.getLogger().severe(API.decode("")+
					getInstace().getDescription().getName()+
					API.decode("")+
					getInstace().getDescription().getName()+
					API.decode(""));
		
		}catch(Exception e){e.printStackTrace();}
	}).start();}
	/**
	 * Permitted players who join while lasted is false get the notice 70 ticks later.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)public void onJoinUpdate(PlayerJoinEvent e) { if (e.getPlayer().hasPermission(API.decode(""))) if (!isLasted()) new BukkitRunnable() { public void run() { e.getPlayer().sendMessage(API.decode("")+
																																														Main.getInstace().getDescription().getName()+
																																														API.decode("")+
																																														Main.getInstace().getDescription().getName()+
																																														API.decode(""));} }.runTaskLater(this, 70l); }
	
	/**
	 * Gets the player's handle, its connection field and the send method by reflection; any
	 * failure is swallowed silently.
	 */
	public static void sendPacket(final Player player, final Object packet) {
        try {
            Object handle = player.getClass().getMethod(API.decode("")).invoke(player), playerConnection = handle.getClass().getField(API.decode("")).get(handle);
            playerConnection.getClass().getMethod(API.decode(""), getNMSClass(API.decode(""))).invoke(playerConnection, packet);
        } catch (Exception ignored) {
        }
    }
	/**
	 * Config path is a fixed prefix plus path; colour codes are translated.
	 */
	private String getMessage(String path) {
		return ChatColor.translateAlternateColorCodes('&', this.getConfig().getString(API.decode("")+path));
	}
	/**
	 * Subcommands are checked in order; any argument that matches none is treated as a rank name
	 * and passed to vender.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase(API.decode(""))) {
			// With no arguments a console sender gets nothing, and the method still returns true.
			if(args.length == 0 && sender instanceof Player) {
				vender((Player)sender, true, null, true, null, false);
				return true;
			}else if(args.length > 0) {
				if(args[0].equalsIgnoreCase(API.decode(""))) {
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode("")+getName());
					sender.sendMessage(API.decode("")+getDescription().getVersion()+
																			API.decode("")+
																			String.valueOf(isLasted()).replaceAll(API.decode(""),API.decode(""))
																			.replaceAll(API.decode(""), API.decode("")));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					return true;
				} else if(args[0].equalsIgnoreCase(API.decode(""))) {
					if(!sender.hasPermission(API.decode(""))) {
						sender.sendMessage(prefix+getMessage(API.decode("")));
						return true;
					}
					// Reload runs on the main thread; checkUpdate is asynchronous, so the isLasted
					// check below still sees the previous result.
					Bukkit.getScheduler().runTask(this, ()->{
						reloadConfig();
						sellIfFullInv = getConfig().getBoolean(API.decode(""));
						ranksComPrioridade.clear();
						ranksComPrioridade.addAll(getConfig().getStringList(API.decode("")));
						loadVendas();
						checkUpdate();
						prefix =ChatColor.translateAlternateColorCodes('&', getConfig().getString(API.decode("")));
						if(!isLasted()) sender.sendMessage(prefix+API.decode(""));
						sender.sendMessage(prefix+API.decode(""));
					});return true;
				}else if(args[0].equalsIgnoreCase(API.decode(""))) {
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					return true;
				}else if(args[0].equalsIgnoreCase(API.decode("")) && getConfig().getBoolean(API.decode("")) && sender instanceof Player) {
					Player p = (Player)sender;
					// 27 slots with buttons at 11, 13 and 15; onInvClick finds this menu by the
					// same title and redraws slots 11 and 13.
					Inventory inv = Bukkit.createInventory(null, 27,ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))));
					
					inv.setItem(11, makeItem(shiftsell.contains(p) ? API.decode("") : API.decode("")
							, ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode("")))
							, getStringList(API.decode(""), shiftsell.contains(p)),false));

					inv.setItem(13, makeItem(autosell.contains(p) ? API.decode("") : API.decode("")
							, ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode("")))
							, getStringList(API.decode(""), autosell.contains(p)),false));

					inv.setItem(15, makeItem(API.decode("")
							, ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode("")))
							, null,false));

					p.openInventory(inv);
					return true;
				}else if(args[0].equalsIgnoreCase(API.decode("")) || args[0].equalsIgnoreCase(API.decode(""))) {
					if(sender instanceof Player) {
						Player p = (Player)sender;
						if(!p.hasPermission(API.decode(""))) {
							sender.sendMessage(prefix+getMessage(API.decode("")));
							return true;
						}
						// Toggles membership: a second use removes the player, with the same
						// message filled in differently.
						if(autosell.contains(p)) {
							autosell.remove(p);
							p.sendMessage(getMessage(API.decode("")).replaceAll(API.decode(""), API.decode("")));
							return true;
						}
						autosell.add(p);
						p.sendMessage(getMessage(API.decode("")).replaceAll(API.decode(""), API.decode("")));
					}
					return true;
				}else if(args[0].equalsIgnoreCase(API.decode(""))) {
					if(sender instanceof Player) {
						Player p = (Player)sender;
						if(!p.hasPermission(API.decode(""))) {
							sender.sendMessage(prefix+getMessage(API.decode("")));
							return true;
						}
						if(shiftsell.contains(p)) {
							shiftsell.remove(p);
							p.sendMessage(getMessage(API.decode("")).replaceAll(API.decode(""), API.decode("")));
							return true;
						}
						shiftsell.add(p);
						p.sendMessage(getMessage(API.decode("")).replaceAll(API.decode(""), API.decode("")));
					}
					return true;
				}
				// This cooldown also applies to the rank listing and rank sales below; players
				// with the bypass permission or with the check disabled skip it.
				if(sender instanceof Player) {
					Player p = (Player)sender;
					if(!p.hasPermission(API.decode(""))&& getConfig().getBoolean(API.decode(""))) {
						if(System.currentTimeMillis() - sellDelay.getOrDefault(p.getName(), 0l) < 1000 * getConfig().getInt(API.decode("")) )  {
							p.sendMessage(prefix+getMessage(API.decode("")).replaceAll(API.decode(""), String.valueOf(getConfig().getInt(API.decode("")))));
							return true;
						}else {
							sellDelay.put(p.getName(), System.currentTimeMillis());
						}
					}
				}

				if(args[0].equalsIgnoreCase(API.decode("")) || args[0].equalsIgnoreCase(API.decode("")) || args[0].equalsIgnoreCase(API.decode(""))	|| args[0].equalsIgnoreCase(API.decode(""))) {
					if(getConfig().getBoolean(API.decode("")) && sender instanceof Player) {
						Player p = (Player)sender;
						// 54 slots: the top row 0 to 8 and the bottom row 45 to 53 get a glowing
						// filler item, and rank icons fill the first free slots from 9 on.
						Inventory inv = Bukkit.createInventory(null, 54,ChatColor.translateAlternateColorCodes('&',getConfig().getString(API.decode(""))));
						
						ItemStack itemstack = makeItem(API.decode("")
								, API.decode("")
								, null,true);
						inv.setItem(0, itemstack);inv.setItem(1, itemstack);inv.setItem(2, itemstack);inv.setItem(3, itemstack);
						inv.setItem(4, itemstack);inv.setItem(5, itemstack);inv.setItem(6, itemstack);inv.setItem(7, itemstack);
						inv.setItem(8, itemstack);
						List<String> lores = new ArrayList<>();
						for(String rank : getConfig().getConfigurationSection(API.decode("")).getKeys(false)) {
							lores.clear();
							for(String item : getConfig().getStringList(API.decode("")+rank)) {
								Double preco = 0d;
								ItemStack icon = new ItemStack(Material.BEDROCK);
								// a broken entry keeps the default price or icon
								try { preco = Double.parseDouble(item.split(API.decode(""))[1]); 
								}catch (Exception e) {
									
								}
								try { icon = makeItem(item.split(API.decode(""))[0]);
								}catch (Exception e) {
									
								}
								lores.add(API.decode("")+
										(icon.getType().name().equalsIgnoreCase(API.decode("")) ? API.decode(""):icon.getType().name()) +
												API.decode("")+
												(preco <= 0 ? API.decode(""):formato.format(preco)));
							}
							// The permission only picks which icon material is shown; the lore is
							// the same in both cases.
							if(p.hasPermission(API.decode("")+rank))inv.addItem(makeItem(API.decode("")
								, API.decode("")+rank
								, lores,false));
							else inv.addItem(makeItem(API.decode("")
									, API.decode("")+rank
									, lores,false));
						}
						
						// The bottom row is filled after the ranks are added, so with more than 36
						// ranks the extra icons placed in 45 to 53 are overwritten.
						inv.setItem(53, itemstack);inv.setItem(52, itemstack);inv.setItem(51, itemstack);inv.setItem(50, itemstack);
						inv.setItem(49, itemstack);inv.setItem(48, itemstack);inv.setItem(47, itemstack);inv.setItem(46, itemstack);
						inv.setItem(45, itemstack);
						
						p.openInventory(inv);
					}
					// The chat listing of the ranks the sender holds is sent only when its config
					// flag is on.
					if(!getConfig().getBoolean(API.decode("")))return true;
					sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					Boolean temrank = false;
					for(String rank : getConfig().getConfigurationSection(API.decode("")).getKeys(false)) {
						if(sender.hasPermission(API.decode("")+rank)) {
							temrank = true;
							sender.sendMessage(API.decode("")+rank);
						}
					}
					if(!temrank)sender.sendMessage(API.decode(""));
					sender.sendMessage(API.decode(""));
					return true;
				}
				if(sender instanceof Player) {
					vender((Player)sender, true, args[0],true,null,false);
					return true;
				}
			}
			return true;
		}
		return false;
	}
	/**
	 * Returns the fourth segment of the server class's package name split by the separator string;
	 * fewer segments throw.
	 */
	public static String getVersion() {
		String name = Bukkit.getServer().getClass().getPackage().getName();
		return name.split(API.decode(""))[3];
	}
	
	
	/**
	 * brilho adds a hidden enchantment so the item glows; any failure, including a bad data value,
	 * gives plain bedrock with no name or lore.
	 */
	private ItemStack makeItem(String material, String nome, List<String> lores, Boolean brilho) {
		int dano =0;
		if(material.contains(API.decode(""))) { String[] split =material.split(API.decode("")); material = split[0]; dano = Integer.parseInt(split[1]); 
		}
		Material m = Material.matchMaterial(material);
		ItemStack item = null;
		try {
			item = new ItemStack(m, 1, (short)dano);
		
			ItemMeta meta = item.getItemMeta();
			if(brilho) {
				meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
			
			if(nome != null)
			meta.setDisplayName(nome);
			if(lores != null)
			meta.setLore(lores);
			
			
			item.setItemMeta(meta); 
		}catch (Exception e) { item = new ItemStack(Material.BEDROCK); }

		return item;
	}
	
	/**
	 * Counts non-empty slots in getContents and reports full at 35, so free slots may still
	 * remain.
	 */
	public static boolean isInventoryFull(Player p) {
		Integer ocupados = 0;
		for (ItemStack item : p.getInventory().getContents()) {
			if(item!=null) if((ocupados+=1)>=35) return true;
		}
		return false;
	}

	public boolean isLasted() {return lasted;}
	
	/**
	 * When the config flag is on, each joining player starts with shift selling enabled.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(getConfig().getBoolean(API.decode(""))) {
			shiftsell.add(e.getPlayer());
		}
	}
	/**
	 * Each line has its placeholder replaced with one of two strings chosen by ativo, then colour
	 * codes are translated.
	 */
	private List<String> getStringList(String path,Boolean ativo){
		List<String> list = new ArrayList<>();
		for(String line : getConfig().getStringList(path)) {
			list.add(ChatColor.translateAlternateColorCodes('&', line.replace(API.decode(""),ativo ? API.decode("") : API.decode(""))));
		}
		return list;
	}
}
