/*
 * Enforces the chat mute flag held on Main. Senders without chat.talkpower or chat.* are cancelled
 * and told while it is set, and un-cancelled otherwise; holders of either permission are always
 * un-cancelled.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener
{

	private final Main plugin;

	public PlayerChat(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onChat(final AsyncPlayerChatEvent event)
	{
		final Player player = event.getPlayer();
		if ((!(player.hasPermission("chat.talkpower"))) && (!(player.hasPermission("chat.*"))))
		{
			if (this.plugin.chatMuted)
			{
				event.setCancelled(true);
				player.sendMessage(ChatColor.RED + "The chat is currently muted.");
			}
			else
			{
				event.setCancelled(false);
			}
		}
		// Both branches clear cancellation, so a holder's message goes through whatever an earlier
		// handler set.
		if ((player.hasPermission("chat.talkpower")) || (player.hasPermission("chat.*")))
		{
			if(this.plugin.chatMuted == true)
			{
				event.setCancelled(false);
			}
			
			if (!this.plugin.chatMuted)
			{
				event.setCancelled(false);
			}
		}
	}
}
