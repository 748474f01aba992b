package me.Brirato.AdminUtils.Commands;

import me.Brirato.AdminUtils.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /chat mute, unmute and clear. Muting only flips plugin.chatMuted.
 */
public class ChatCommand implements CommandExecutor {

    private Main plugin;

    public ChatCommand(Main plugin) { this.plugin = plugin; }
    
    /**
     * 
     |--------------------|
     |       Errors       |
     |--------------------|
     * 
     * Chat Feature is Disabled
     * No Permission to use Chat Feature
     * Too Many Arguments
     * Not Enough Arguments
     * Wrong First Argument
     * Chat is Already Muted
     * Chat is Already UnMuted
     * 
     * ^^^ NO ERROR
     * Valid Use (Chat has been cleared/muted/unmuted)
     */

    // Main chat command.
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // With the "Chat" switch off, nothing is sent and the method returns false.
        if (plugin.getConfig().getBoolean("Chat")) {
            if (cmd.getName().equalsIgnoreCase("chat")) {
            	
            	if (sender.hasPermission("chat.use") || sender.hasPermission("chat.*")) {
            		
            		// If no arguments have been provided.
            		if (args.length == 0) {
                        sender.sendMessage(ChatColor.GOLD + "=====================================");
                        sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat mute" + ChatColor.GRAY + "- Mutes the chat.");
                        sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat unmute" + ChatColor.GRAY + "- Unmutes the chat.");
                        sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat clear" + ChatColor.GRAY + "- Clears the chat.");
                        sender.sendMessage(ChatColor.GOLD + "=====================================");
                        return false;
            		}
            		
            		// If more than one argument has been provided.
            		else if (args.length > 1) {
    					sender.sendMessage(ChatColor.RED + "Please use only one argument.");
    					return false;
            		}
            		
            		// Enough arguments to run the commands
            		else if (args.length == 1) {
            			
            			// Wrong first argument. So please specify what type of argument.
            			if (!args[0].equalsIgnoreCase("mute") && !args[0].equalsIgnoreCase("unmute") && !args[0].equalsIgnoreCase("clear") && !args[0].equalsIgnoreCase("desnote") && !args[0].equalsIgnoreCase("desnute")) {
                            sender.sendMessage(ChatColor.GOLD + "=====================================");
                            sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat mute" + ChatColor.GRAY + "- Mutes the chat.");
                            sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat unmute" + ChatColor.GRAY + "- Unmutes the chat.");
                            sender.sendMessage(ChatColor.GOLD + "» " + ChatColor.YELLOW + "/chat clear" + ChatColor.GRAY + "- Clears the chat.");
                            sender.sendMessage(ChatColor.GOLD + "=====================================");
                            return false;
            			}// Wrong first argument block ends here.
            			
            			// If mute as first argument.
            			if (args[0].equalsIgnoreCase("mute")) {
            				// Muting needs chat.mute or chat.*, on top of the chat.use or chat.*
            				// check above.
            				if (sender.hasPermission("chat.mute") || sender.hasPermission("chat.*")) {
            					
            					if (plugin.chatMuted == false) {
            						Bukkit.broadcastMessage(ChatColor.RED + "The chat has been muted by " + sender.getName() + ".");
            						// Only senders holding chat.talkpower receive this line.
            						Bukkit.broadcast(ChatColor.YELLOW + "You can still type in chat as you have talkpower.", "chat.talkpower");
            						plugin.chatMuted = true;
            						return true;
            					}
            					
            					else if (plugin.chatMuted == true) {
            						sender.sendMessage(ChatColor.RED + "The chat is already muted.");
            						// The "already muted" case returns true, so no usage text
            						// follows.
            						return true;
            					}
            				}
            				
            				else if (!sender.hasPermission("chat.mute") && !sender.hasPermission("chat.*")) {
            					sender.sendMessage(ChatColor.RED + "You do not have permission to mute the chat.");
            					return false;
            				}
            			}
            			
            			// If unmute as first argument.
            			if (args[0].equalsIgnoreCase("unmute")) {
            				if (sender.hasPermission("chat.unmute") || sender.hasPermission("chat.*")) {
            					if (plugin.chatMuted == true) {
            						Bukkit.broadcastMessage(ChatColor.GREEN + "The chat has been unmuted by " + sender.getName() + ".");
            						plugin.chatMuted = false;
            						return true;
            					}
            					
            					else if (plugin.chatMuted == false) {
            						sender.sendMessage(ChatColor.RED + "The chat is not muted.");
            						return true;
            					}
            				}// Unmute permission block ends here.
            				
            				else if (!sender.hasPermission("chat.unmute") && !sender.hasPermission("chat.*")) {
            					sender.sendMessage(ChatColor.RED + "You do not have permission to unmute the chat.");
            					return false;
            				}
            			}// Unmute block ends here.
            			
            			// If clear as first argument
            			if (args[0].equalsIgnoreCase("clear")) {
            				if (sender.hasPermission("chat.clear") || sender.hasPermission("chat.*")) {
            					for (Player online : Bukkit.getOnlinePlayers()) {
            						// Each player gets 200 empty lines to push older chat out of
            						// view. For example, 10 players online means 2000 sends.
            						for (int i = 0; i < 200; i++) {
            							online.sendMessage("");
            						}
            					}Bukkit.broadcastMessage(ChatColor.GREEN + "The chat has been cleared by " + sender.getName());
            					return true;
            				}// Clear permission block ends here.
            				
            				else if (!sender.hasPermission("chat.clear") && !sender.hasPermission("chat.*")) {
            					sender.sendMessage(ChatColor.RED + "You do not have permission to clear the chat.");
            					return false;
            				}
            			}// Clear block ends here.
            		}// Enough arguments to run the commands block ends here.
            	}// Use (no arguments, correct arguments) permission block ends here.
            	
            	// Reached only by senders lacking chat.use and chat.*, or by the fall-through
            	// cases above.
            	if (!sender.hasPermission("chat.use") && !sender.hasPermission("chat.*")) {
            		sender.sendMessage(ChatColor.RED + "You do not have permission to manage the chat.");
            		return false;
            	}
            }
        }// Chat feature and cmd equals chat block ends here.
        return false;
    }
}
