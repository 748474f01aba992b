/*
 * Forces every block-can-build check to buildable, overriding whatever the server decided for the
 * placement.
 */
package me.Brirato.AdminUtils.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockCanBuildEvent;

public class VanishSupport implements Listener
{
	@EventHandler
	public void onPlayerPlacesBlock(BlockCanBuildEvent event)
	{
		event.setBuildable(true);
	}
}
