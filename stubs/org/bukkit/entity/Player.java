// Stand-in for the Bukkit API (see README): an online player.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements HumanEntity {
	private boolean allowFlight;

	public Player(String name, boolean op, Collection<String> permissions) {
		super(name, op, permissions);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}
}
