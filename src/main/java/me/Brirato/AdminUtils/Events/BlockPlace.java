/*
 * Cancels a block placement when the placing player is in the frozen collection of the Main given
 * to the constructor; other placements are left as they are.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener
{
	private final Main plugin;

	public BlockPlace(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event)
	{
		// Frozen players cannot place blocks.
		if (this.plugin.frozen.contains(event.getPlayer()))
		{
			event.setCancelled(true);
		}
	}
}
