/*
 * Cancels each move event whose player is in the frozen collection of the Main given to the
 * constructor; all other moves pass unchanged.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener
{
	private final Main plugin;

	public PlayerMove(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent event)
	{
		// Frozen players stay where they are.
		if (this.plugin.frozen.contains(event.getPlayer()))
		{
			event.setCancelled(true);
		}
	}
}
