/*
 * Handles /unfreeze, the counterpart of FreezeCommand. A player with freeze.unfreeze or freeze.*
 * names one online player, who is removed from the plugin's shared frozen list and has flight
 * reset. Unfreezing another player always turns their flight off. Unfreezing yourself keeps flight
 * only if you hold "*", "essentials.fly" or "freeze.*". The result is true only when a player was
 * removed from the list.
 */
package me.Brirato.AdminUtils.Commands;

import me.Brirato.AdminUtils.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnfreezeCommand implements CommandExecutor {

	private final Main plugin;

	public UnfreezeCommand(Main pl) {
		plugin = pl;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (plugin.getConfig().getBoolean("Freeze")) {
			if (cmd.getName().equalsIgnoreCase("unfreeze")) {
				if (sender.hasPermission("freeze.unfreeze") || sender.hasPermission("freeze.*")) {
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
						
						// This is null when no online player matches the name.
						Player target = Bukkit.getServer().getPlayer(args[0]);
						if (args.length == 1) {
							if (target == null) {
								player.sendMessage(ChatColor.RED + "The player " + args[0] + " is not online.");
								return false;
							}
							else if (target != null) {
								// The self-unfreeze branch returns on every path, so the code
								// below it handles only other players.
								if (player == target) {
									if (!plugin.frozen.contains(target)) {
										player.sendMessage(ChatColor.RED + "You are not frozen.");
										return false;
									}
									else if (plugin.frozen.contains(target)) {
										// For example, a sender holding essentials.fly who
										// unfreezes themselves keeps flight enabled. A sender with
										// only freeze.unfreeze falls through to the lines below
										// and loses flight.
										if (target.hasPermission("*") || target.hasPermission("essentials.fly") || target.hasPermission("freeze.*")) {
											player.sendMessage(ChatColor.RED + "You have unfrozen yourself.");
											player.setAllowFlight(true);
											plugin.frozen.remove(target);
											return true;
										}
								        player.sendMessage(ChatColor.RED + "You have unfrozen yourself.");
								        player.setAllowFlight(false);
								        plugin.frozen.remove(target);
									    return true;
									}
								}
								// A target not in the list gets no message and no flight change.
								// Only the sender is told.
								if (!plugin.frozen.contains(target)) {
									player.sendMessage(ChatColor.RED + "That player is not frozen.");
									return false;
								}
								else if (plugin.frozen.contains(target)) {
									player.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "You have unfrozen the player " + target.getName() + ".");
									target.sendMessage(ChatColor.GREEN + "You have been unfrozen by " + player.getName());
									// Flight is turned off here whatever permissions the target
									// holds, unlike the self-unfreeze branch.
									target.setAllowFlight(false);
									plugin.frozen.remove(target);
									return true;
								}
							}
						}
					}
					else {
						sender.sendMessage(ChatColor.RED + "You can only unfreeze players as one of them.");
						return false;
					}
				}
				// With the permission, every branch above returns, so this line is reached only by
				// senders who lack it.
				if (!sender.hasPermission("freeze.unfreeze") && !sender.hasPermission("freeze.*")) {
					sender.sendMessage(ChatColor.RED + "You do not have permission to unfreeze players.");
					return false;
				}
			}
		}
		return false;
	}
}
