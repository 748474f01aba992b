/*
 * Cancels an item drop when the dropping player is in the frozen collection of the Main given to
 * the constructor, the collection every freeze listener here reads.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem implements Listener
{
	private final Main plugin;

	public PlayerDropItem(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent event)
	{
		// Frozen players keep their items.
		if (this.plugin.frozen.contains(event.getPlayer()))
		{
			event.setCancelled(true);
		}
	}
}
