/*
 * Cancels opening an inventory when the event's player, a HumanEntity, is found by contains in the
 * frozen collection of the Main given to the constructor.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class PlayerInventoryOpen implements Listener
{
	private final Main plugin;

	public PlayerInventoryOpen(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent event)
	{
		// Frozen players cannot open inventories.
		if (this.plugin.frozen.contains(event.getPlayer()))
		{
			event.setCancelled(true);
		}
	}
}
