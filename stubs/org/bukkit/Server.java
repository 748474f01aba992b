// Stand-in for the Bukkit server (see README): it keeps the online players, loads the plug-in that
// plugin.yml names and plays console lines as what players do. It is no Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final List<Player> players = new ArrayList<Player>();
	private final CommandSender console = new CommandSender("console", true, Collections.<String>emptySet());
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, Object> pluginDescription;
	private JavaPlugin plugin;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	// Starts the server in the current folder and plays standard input until "stop" or its end.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(System.getProperty("user.dir")), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.handle(line);
		}
		server.stop();
	}

	// Reads plugin.yml, builds the main class that it names and enables it.
	public void load() throws ReflectiveOperationException {
		// Reads plugin.yml from the class path, builds its main class with a no-argument
		// constructor and enables it. Bukkit instead loads each plug-in jar from the plugins
		// folder and calls onLoad before onEnable, which this stub never calls.
		pluginDescription = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) pluginDescription.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public File getFolder() {
		return folder;
	}

	public Map<String, Object> getPluginDescription() {
		return pluginDescription;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	// The online player with that name, whatever its case, or null.
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	// Sends the message to every player holding the permission (all of them when it is null) and
	// to the console.
	public int broadcast(String message, String permission) {
		int count = 0;
		for (CommandSender receiver : players) {
			if (permission == null || receiver.hasPermission(permission)) {
				receiver.sendMessage(message);
				count++;
			}
		}
		console.sendMessage(message);
		return count + 1;
	}

	public void print(String line) {
		out.println(line);
	}

	// Plays one console line; the README lists them.
	public void handle(String line) {
		String[] parts = line.trim().split(" +", 2);
		String rest = parts.length > 1 ? parts[1] : "";
		Player player = getPlayer(parts[0]);
		if (parts[0].isEmpty()) {
			return;
		}
		else if (parts[0].startsWith("/")) {
			dispatch(console, line.trim().substring(1));
		}
		else if (parts[0].equals("join") && !rest.isEmpty()) {
			join(rest.split(" +"));
		}
		else if (player == null) {
			print("No player named " + parts[0] + " is online.");
		}
		else if (rest.startsWith("/")) {
			dispatch(player, rest.substring(1));
		}
		else {
			act(player, rest.split(" +", 2));
		}
	}

	private void join(String[] words) {
		if (getPlayer(words[0]) != null) {
			print(words[0] + " is already online.");
			return;
		}
		List<String> permissions = new ArrayList<String>(Arrays.asList(words).subList(1, words.length));
		Player player = new Player(words[0], permissions.remove("op"), permissions);
		players.add(player);
		print(player.getName() + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	private void act(Player player, String[] action) {
		String argument = action.length > 1 ? action[1] : "";
		Event event;
		switch (action[0]) {
		case "say":
			event = new AsyncPlayerChatEvent(player, argument);
			break;
		case "move":
			event = new PlayerMoveEvent(player);
			break;
		case "drop":
			event = new PlayerDropItemEvent(player);
			break;
		case "open":
			event = new InventoryOpenEvent(player);
			break;
		case "break":
			event = new BlockBreakEvent(player);
			break;
		case "place":
			// "blocked": something stands where the block would go.
			BlockCanBuildEvent canBuild = new BlockCanBuildEvent(!argument.equals("blocked"));
			pluginManager.callEvent(canBuild);
			if (!canBuild.isBuildable()) {
				print(player.getName() + " place: not buildable");
				return;
			}
			event = new BlockPlaceEvent(player);
			break;
		case "hit":
			Player other = getPlayer(argument);
			if (other == null) {
				print("No player named " + argument + " is online.");
				return;
			}
			event = new EntityDamageByEntityEvent(player, other);
			break;
		default:
			print("Unknown action: " + action[0]);
			return;
		}
		pluginManager.callEvent(event);
		if (event instanceof AsyncPlayerChatEvent && !event.isCancelled()) {
			// A chat line that goes through is broadcast as <name> text to every player and the
			// console. Bukkit instead delivers it to the event's recipients in the event's format,
			// which this stub's chat event does not carry.
			Bukkit.broadcastMessage("<" + player.getName() + "> " + argument);
		}
		print(player.getName() + " " + action[0] + ": " + (event.isCancelled() ? "cancelled" : "went through"));
	}
}
