// Stand-in for the Bukkit API (org.bukkit.scheduler.BukkitRunnable): a task that the stand-in server's
// scheduler runs on its ticks, the asynchronous ones too.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		((CraftServer) Bukkit.getServer()).schedule(this, delay, period);
	}
}
