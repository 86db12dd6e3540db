// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), no game: it loads the plug-in named by plugin.yml
// on the class path, keeps the online players, fires the events that the console lines describe, runs the
// scheduler at 20 ticks a second and reads its console from standard input (see the README).
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<Runnable, long[]> timers = new LinkedHashMap<Runnable, long[]>();
	private final CommandSender console = message -> System.out.println("[CONSOLE] " + message);
	private JavaPlugin plugin;
	private long tick;

	public CraftServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.console(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.disable();
	}

	/** Loads the main class named by plugin.yml, gives it its folder plugins/NAME, and enables it. */
	public JavaPlugin enable() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public void disable() {
		plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	public CraftPlayer getPlayer(String name) {
		for (CraftPlayer player : players.values()) {
			// This stub matches only the whole name, ignoring case, unlike CraftBukkit, whose
			// getPlayer also accepts the start of a name.
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public void schedule(Runnable task, long delay, long period) {
		timers.put(task, new long[] { tick + delay, period });
	}

	/** Lets time pass: each task runs on the ticks it is due. */
	public void tick(long ticks) {
		for (long end = tick + ticks; tick < end; tick++) {
			for (Map.Entry<Runnable, long[]> timer : timers.entrySet()) {
				if (timer.getValue()[0] <= tick) {
					timer.getValue()[0] += timer.getValue()[1];
					timer.getKey().run();
				}
			}
		}
	}

	/** Fires the event; prints cancelled when a listener cancels it. */
	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("cancelled");
		}
		return event.isCancelled();
	}

	/** A typed command: /NAME ARGS, from a player or the console. */
	private void command(CommandSender sender, String line) {
		if (sender instanceof Player && call(new PlayerCommandPreprocessEvent((Player) sender, line))) {
			return;
		}
		String[] words = line.substring(1).split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	/** One console line. */
	public void console(String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			command(console, line);
		} else if (words[0].equals("join")) {
			List<String> permissions = new ArrayList<String>(Arrays.asList(words).subList(2, words.length));
			CraftPlayer player = new CraftPlayer(words[1], permissions.remove("op"), permissions);
			players.put(player.getName(), player);
			call(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit") && getPlayer(words[1]) != null) {
			call(new PlayerQuitEvent(getPlayer(words[1])));
			players.remove(getPlayer(words[1]).getName());
		} else if (words[0].equals("wait")) {
			tick(Long.parseLong(words[1]) * 20);
		} else if (getPlayer(words[0]) != null && words.length > 1) {
			act(getPlayer(words[0]), words, line.substring(words[0].length()).trim());
		} else {
			System.out.println("Unknown player or action: " + line);
		}
	}

	/** NAME ACTION [ARGS]: what a player does. */
	private void act(final CraftPlayer player, String[] words, String action) {
		if (action.startsWith("/")) {
			command(player, action);
		} else if (words[1].equals("chat") && !call(new AsyncPlayerChatEvent(player))) {
			for (CraftPlayer online : players.values()) {
				online.sendMessage("<" + player.getName() + "> " + action.substring(4).trim());
			}
		} else if (words[1].equals("break")) {
			call(new BlockBreakEvent(player));
		} else if (words[1].equals("place")) {
			call(new BlockPlaceEvent(player));
		} else if (words[1].equals("drop")) {
			call(new PlayerDropItemEvent(player));
		} else if (words[1].equals("scroll")) {
			call(new PlayerItemHeldEvent(player));
		} else if (words[1].equals("click")) {
			call(new InventoryClickEvent(player));
		} else if (words[1].equals("move")) {
			PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation().clone(), new Location(Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
			if (!call(event)) {
				player.setLocation(event.getTo());
			}
			System.out.println(player.getName() + " is at " + player.getLocation());
		} else if (words[1].equals("hit") && getPlayer(words[2]) != null) {
			call(new EntityDamageByEntityEvent(player, getPlayer(words[2])));
		} else if (words[1].equals("snowball") && getPlayer(words[2]) != null) {
			Snowball snowball = () -> player;
			if (!call(new ProjectileLaunchEvent(snowball))) {
				call(new EntityDamageByEntityEvent(snowball, getPlayer(words[2])));
			}
		} else if (!words[1].equals("chat")) {
			System.out.println("Unknown action: " + action);
		}
	}
}
