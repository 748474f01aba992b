// Stand-in for the Bukkit API (see README): anyone who can type a command, the console included.
package org.bukkit.command;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

public class CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;

	public CommandSender(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return name;
	}

	// Operators, and so the console, hold every permission.
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}
}
