/*
 * Cancels a block break when the player is in the frozen collection of the Main given to the
 * constructor; that shared collection alone decides it.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener
{
	private final Main plugin;

	public BlockBreak(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
		// Frozen players cannot break blocks.
		if (this.plugin.frozen.contains(event.getPlayer()))
		{
			event.setCancelled(true);
		}
	}
}
