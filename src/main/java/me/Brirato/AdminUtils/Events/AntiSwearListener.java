/*
 * Filters chat for whole words from the plugin's antiswear list. Each message is lowercased and
 * split on spaces. While the AntiSwear config flag is true, every list entry found among the
 * tokens warns the sender and cancels the message, unless the sender holds antiswear.bypass or
 * antiswear.*.
 */
package me.Brirato.AdminUtils.Events;

import java.util.Arrays;
import java.util.List;

import me.Brirato.AdminUtils.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSwearListener implements Listener
{

	private final Main plugin;

	public AntiSwearListener(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onChat(final AsyncPlayerChatEvent event)
	{
		Player player = event.getPlayer();
		// Only exact tokens match: "Hello BAD world" gives hello, bad and world, so an entry "Bad"
		// matches, but the token "bad!" would not.
		List<String> words = Arrays.asList(event.getMessage().toLowerCase().split(" "));
		for (String cens : plugin.antiswear)
		{
			if (words.contains(cens.toLowerCase()))
			{
				if (plugin.getConfig().getBoolean("AntiSwear") == true)
				{
					if ((!(player.hasPermission("antiswear.bypass"))) && (!(player.hasPermission("antiswear.*"))))
					{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Message when a player says a bad word").replace("%word%", cens)));
						event.setCancelled(true);
					}
					// A bypass holder's line passes the filter, but a chat mute set by PlayerChat stays.
					if (((player.hasPermission("antiswear.bypass")) || (player.hasPermission("antiswear.*"))) && (!(plugin.chatMuted)))
					{
						event.setCancelled(false);
					}
				}
			}

		}
	}
}
