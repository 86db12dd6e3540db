// Stand-in for the Bukkit API (org.bukkit.Material): the blocks the plug-in puts on a head.
package org.bukkit;

public enum Material {
	AIR, ICE
}
