/*
 * Tells a joining player with chat.* or chat.notify that chat is muted and how to unmute it, but
 * only while Main's chatMuted flag is set.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener
{
	private final Main plugin;

	public PlayerJoin(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		if (((player.hasPermission("chat.*")) || (player.hasPermission("chat.notify"))) && (this.plugin.chatMuted))
		{
			player.sendMessage(ChatColor.YELLOW + "The chat is currently muted. If you want to unmute it, type /chat unmute.");
		}
	}
}
