/*
 * Handles /freeze and its alias /ss. A player with freeze.freeze or freeze.* names one online
 * player, who is added to the plugin's shared frozen list and allowed to fly. A player may also
 * freeze themselves. The checks run in a fixed order: the "Freeze" config toggle, the command
 * name, the permission, whether the sender is a player, the argument count, whether the target is
 * online, and finally whether the target is already in the list. The method returns true only when
 * a player is actually added.
 */
package me.Brirato.AdminUtils.Commands;

import me.Brirato.AdminUtils.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCommand implements CommandExecutor {

	private final Main plugin;

	public FreezeCommand(Main pl) {
		plugin = pl;
	}
	
	/**
	 * 
	 |--------------------|
     |       Errors       |
     |--------------------|
	 *
	 * Feature disabled.
	 * No permission to use the feature
	 * Console
	 * Too many arguments
	 * Too little arguments (needs 1)
	 * Player is Offline
	 * Player is Already Frozen
	 * 
	 * ^^^ Valid Use
	 * Player has been frozen
	 */

	// Main Freeze Command
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (plugin.getConfig().getBoolean("Freeze")) {
			// Main registers this one class for both command names, so either name must pass here.
			if (cmd.getName().equalsIgnoreCase("freeze") || cmd.getName().equalsIgnoreCase("ss")) {
				if (sender.hasPermission("freeze.freeze") || sender.hasPermission("freeze.*")) {
					if (sender instanceof Player) {
						Player player = (Player) sender;
						if (args.length == 0) {
							player.sendMessage(ChatColor.RED + "Please specify a player.");
							return false;
						}
						
						if (args.length > 1) {
							player.sendMessage(ChatColor.RED + "Please specify only one player per use.");
							return false;
						}
						
						// The lookup uses the online players only and yields null when none
						// matches, which the next check reports.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						
						if (args.length == 1) {
							if (target == null) {
								player.sendMessage(ChatColor.RED + "The player " + args[0] + " is not online.");
								return false;
							}
							else if (target != null) {
								// When the sender names themselves, only one message is sent,
								// since sender and target are the same player.
								if (player == target) {
									if (!plugin.frozen.contains(target)) {
										player.sendMessage(ChatColor.RED + "You have frozen yourself.");
										player.setAllowFlight(true);
										plugin.frozen.add(target);
										return true;
									}
									else if (plugin.frozen.contains(target)) {
										player.sendMessage(ChatColor.RED + "You are already frozen.");
										return false;
									}
								}
								// The contains check keeps each player in the frozen list at most
								// once, so the single ArrayList.remove done when unfreezing clears
								// them fully.
								if (!plugin.frozen.contains(target)) {
									player.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You have frozen the player " + target.getName() + ".");
									target.sendMessage(ChatColor.RED + "You have been frozen by " + player.getName());
									// Flight stays allowed while frozen. The unfreeze command
									// resets it.
									target.setAllowFlight(true);
									plugin.frozen.add(target);
									return true;
								}
								else if (plugin.frozen.contains(target)) {
									player.sendMessage(ChatColor.RED + "That player is already frozen.");
									return false;
								}
							}
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + "You can only freeze players as one of them.");
						return false;
					}
				}
				// With the permission, every branch above returns, so this line is reached only by
				// senders who lack it.
				if (!sender.hasPermission("freeze.freeze") && !sender.hasPermission("freeze.*")) {
					sender.sendMessage(ChatColor.RED + "You do not have permission to freeze players.");
					return false;
				}
			}
		}
		// A disabled feature or a command name not handled here returns false, which makes Bukkit
		// show the command's usage text.
		return false;
	}
}
