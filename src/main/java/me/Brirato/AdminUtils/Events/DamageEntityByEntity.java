/*
 * Cancels an entity-on-entity damage event when the damager or the damaged entity is in the frozen
 * collection of the Main given to the constructor; either match alone is enough.
 */
package me.Brirato.AdminUtils.Events;

import me.Brirato.AdminUtils.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageEntityByEntity implements Listener
{
	private final Main plugin;

	public DamageEntityByEntity(Main pl)
	{
		plugin = pl;
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event)
	{
		// A frozen player neither deals damage nor takes it.
		if ((this.plugin.frozen.contains(event.getDamager())) || (this.plugin.frozen.contains(event.getEntity())))
		{
			event.setCancelled(true);
		}
	}
}
