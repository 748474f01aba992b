// Stand-in for the Bukkit API (see README): asks whether a block may be placed where it is aimed.
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockCanBuildEvent extends Event {
	private boolean buildable;

	public BlockCanBuildEvent(boolean canBuild) {
		buildable = canBuild;
	}

	public boolean isBuildable() {
		return buildable;
	}

	public void setBuildable(boolean buildable) {
		this.buildable = buildable;
	}
}
