package me.Brirato.AdminUtils.Commands;

import me.Brirato.AdminUtils.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Adds, removes and checks words in plugin.antiswear, and persists every change to AntiSwear.yml.
 */
public class AntiSwearCommand implements CommandExecutor {
	
	private final Main plugin;

	public AntiSwearCommand(Main pl) {
		plugin = pl;
	}
	
	/**
	 * 
	 |------------------|
	 |      ERRORS      |
	 |------------------|
	 * 
	 * AntiSwear is not enabled
	 * No permission to use AntiSwear
	 * Too many arguments
	 * Not enough arguments
	 * Wrong first argument
	 * Too many arguments for add, remove or check
	 * Word is already blacklisted when trying to add it
	 * Word is not blacklisted when trying to remove it
	 * Word is blacklisted when trying to check it
	 * 
	 * ^^^ NO ERROR
	 * Valid use
	 * 
	 * ^^^ Plus save yml when changes occur.
	 */
	
	// Main AntiSwear Command.
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// When the "AntiSwear" switch is off, the command does nothing and returns true, so no
		// usage text appears.
		if (plugin.getConfig().getBoolean("AntiSwear")) {
			// Every path inside this block returns, so the code after it runs only for senders
			// without either permission.
			if (sender.hasPermission("antiswear.use") || sender.hasPermission("antiswear.*")) {
				// If no arguments have been provided.
				if (args.length == 0) {
					sender.sendMessage(ChatColor.RED + "Please use: /antiswear <add, remove or check> <word>.");
					return false;
				}
				
				// If one argument has been provided.
				if (args.length == 1) {
					
					// If the first argument is neither add, remove nor check.
					if (!args[0].equalsIgnoreCase("add") && !args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("check")) {
						sender.sendMessage(ChatColor.RED + "Please use: /antiswear <add, remove or check> <word>.");
						return false;
					}
					
					// If add
					if (args[0].equalsIgnoreCase("add")) {
						sender.sendMessage(ChatColor.RED + "Please use like /antiswear add <word>.");
						return false;
					}
					
					// If remove
					else if (args[0].equalsIgnoreCase("remove")) {
						sender.sendMessage(ChatColor.RED + "Please use like /antiswear remove <word>.");
						return false;
					}
					
					else if (args[0].equalsIgnoreCase("check")) {
						sender.sendMessage(ChatColor.RED + "Please do /antiswear check <word>.");
						return false;
					}
				}
				
				// If more than two arguments have been provided.
				if (args.length > 2) {
					
					// If the first argument is neither add, remove nor check.
					if (!args[0].equalsIgnoreCase("add") && !args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("check")) {
						sender.sendMessage(ChatColor.RED + "Please use: /antiswear <add, remove or check> <word>.");
						return false;
					}
					
					// If add
					if (args[0].equalsIgnoreCase("add")) {
						sender.sendMessage(ChatColor.RED + "Please specify one word per use.");
						return false;
					}
					
					// If remove
					else if (args[0].equalsIgnoreCase("remove")) {
						sender.sendMessage(ChatColor.RED + "Please specify one word per use.");
						return false;
					}
					
					else if (args[0].equalsIgnoreCase("check")) {
						sender.sendMessage(ChatColor.RED + "Please specify one word per use.");
						return false;
					}
				}
				
				// If two arguments have been provided.
				if (args.length == 2) {
					
					// If the first argument is neither add, remove nor check.
					if (!args[0].equalsIgnoreCase("add") && !args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("check")) {
						sender.sendMessage(ChatColor.RED + "Please use: /antiswear <add, remove or check> <word>.");
						return false;
					}
					
					if (args[0].equalsIgnoreCase("add")) {
						// contains is case-sensitive, so "Bad" and "bad" are separate entries.
						if (!plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.GREEN + "The word '" + args[1] + "' has been added to the AntiSwear.");
							plugin.antiswear.add(args[1]);
							
							// Saves the yml.
							plugin.customConfig.set("AntiSwear", plugin.antiswear);
							plugin.saveCustomYml(plugin.customConfig, plugin.antiSwearYml);
							return true;
						}
						else if (plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.RED + "That word is already blacklisted.");
							return false;
						}
					}
					else if (args[0].equalsIgnoreCase("remove")) {
						if (plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.GREEN + "The word '" + args[1] + "' has been removed from the AntiSwear.");
							plugin.antiswear.remove(args[1]);
							
							// Saves the yml.
							plugin.customConfig.set("AntiSwear", plugin.antiswear);
							plugin.saveCustomYml(plugin.customConfig, plugin.antiSwearYml);
							return true;
						}
						else if (!plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.RED + "That word is not blacklisted.");
							return false;
						}
					}
					else if (args[0].equalsIgnoreCase("check")) {
						if (plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.YELLOW + "The word '" + args[1] + "' is blacklisted.");
							// Both check results return false, which makes Bukkit also show the
							// command's usage text.
							return false;
						}
						else if (!plugin.antiswear.contains(args[1])) {
							sender.sendMessage(ChatColor.YELLOW + "The word '" + args[1] + "' is not blacklisted.");
							return false;
						}
					}
				}
			}
			if (!sender.hasPermission("antiswear.use") && !sender.hasPermission("antiswear.*")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to manage the AntiSwear.");
				return false;
			}
		}
		// Reached only when the "AntiSwear" switch is off.
		return true;
	}
}
