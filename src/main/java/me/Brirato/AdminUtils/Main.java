/*
 * Plugin entry point and holder of the state that the commands and listeners share: the chat-mute
 * flag, the list of frozen players, and the blacklisted-word list backed by AntiSwear.yml in the
 * plugin's data folder. The field initialisers run when the plugin object is constructed, before
 * onEnable, so the word list is read from the file at that point. Commands then change that list
 * in place, set it back under the "AntiSwear" key and write it with saveCustomYml. onEnable wires
 * up the commands, the listeners and config.yml, and onDisable saves the word file again.
 */
package me.Brirato.AdminUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.Brirato.AdminUtils.Commands.AntiSwearCommand;
import me.Brirato.AdminUtils.Commands.ChatCommand;
import me.Brirato.AdminUtils.Commands.FreezeCommand;
import me.Brirato.AdminUtils.Commands.UnfreezeCommand;
import me.Brirato.AdminUtils.Events.AntiSwearListener;
import me.Brirato.AdminUtils.Events.BlockBreak;
import me.Brirato.AdminUtils.Events.BlockPlace;
import me.Brirato.AdminUtils.Events.DamageEntityByEntity;
import me.Brirato.AdminUtils.Events.PlayerChat;
import me.Brirato.AdminUtils.Events.PlayerDropItem;
import me.Brirato.AdminUtils.Events.PlayerInventoryOpen;
import me.Brirato.AdminUtils.Events.PlayerJoin;
import me.Brirato.AdminUtils.Events.PlayerMove;
import me.Brirato.AdminUtils.Events.VanishSupport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	// Start up messages and actions.
	public void onEnable() {
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'AdminUtils' by ExampleDev has been enabled.");
		
		// Registers commands.
		registerCommands();
		
		// Registers events.
		registerListeners();
		
		// Registers config.
		registerConfig();
		
		// Yml loader (AntiSwear.yml).
		YamlConfiguration.loadConfiguration(antiSwearYml);
		// Writes customConfig to disk, which creates AntiSwear.yml on the first run. The value
		// returned by the load on the line above is not kept, so customConfig still holds what was
		// read when the fields were initialised.
		saveCustomYml(customConfig, antiSwearYml);
	}
	
	// Shut down messages and actions.
	public void onDisable() {
		getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "The plugin 'AdminUtils' by ExampleDev has been disabled.");
		
		// Writes the default config if it is missing.
		saveDefaultConfig();
		
		// Save Yml (AntiSwear.yml)
		saveCustomYml(customConfig, antiSwearYml);
	}
	
	// Variables here.
	public File antiSwearYml = new File(getDataFolder() + "/AntiSwear.yml");
	/**
	 * This is read once per plugin instance. If the file is absent, the configuration is empty and
	 * the word list below starts empty.
	 */
	public FileConfiguration customConfig = YamlConfiguration.loadConfiguration(antiSwearYml);
	/**
	 * Kept only in memory, so it starts false each time the plugin is loaded.
	 */
	public boolean chatMuted = false;
	/**
	 * Holds Player objects in memory only. The list is not saved, so it is empty after a reload.
	 */
	public ArrayList<Player> frozen = new ArrayList<Player>();
	/**
	 * The command classes add and remove entries on this same list and then write it back to
	 * customConfig before saving.
	 */
	public List<String> antiswear = customConfig.getStringList("AntiSwear");
	
	// Yml Saver (AntiSwear.yml).
	public void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
        // An IOException is only printed, so after a failed save the in-memory changes remain
        // while the file keeps its old contents.
        try { ymlConfig.save(ymlFile); } catch (IOException e) { e.printStackTrace(); }
    }
	
	// Registers commands.
	public void registerCommands() {
		// Each name has to be declared in plugin.yml, since getCommand returns null for unknown
		// names.
		getCommand("chat").setExecutor(new ChatCommand(this));
		getCommand("freeze").setExecutor(new FreezeCommand(this));
		// The alias gets its own FreezeCommand instance, but both instances work on the same
		// plugin fields.
		getCommand("ss").setExecutor(new FreezeCommand(this));
		getCommand("unfreeze").setExecutor(new UnfreezeCommand(this));
		getCommand("antiswear").setExecutor(new AntiSwearCommand(this));
	}
	
	// Registers events.
	public void registerListeners() {
		PluginManager pm = Bukkit.getServer().getPluginManager();   
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new PlayerDropItem(this), this);
		pm.registerEvents(new PlayerInventoryOpen(this), this);
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new BlockBreak(this), this);
		pm.registerEvents(new BlockPlace(this), this);
		pm.registerEvents(new DamageEntityByEntity(this), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new AntiSwearListener(this), this);
		// This listener is the only one built without the plugin instance.
		pm.registerEvents(new VanishSupport(), this);
	}
	
	// Makes the config.yml
	public void registerConfig() {
		// copyDefaults fills missing keys from the bundled config.yml defaults. saveDefaultConfig
		// writes the file only if it is absent, and reloadConfig then re-reads it. The commands
		// read their "Chat", "Freeze" and "AntiSwear" toggles from this config.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		reloadConfig();
	}
}
