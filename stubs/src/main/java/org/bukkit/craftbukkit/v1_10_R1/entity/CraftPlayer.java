// Stand-in for CraftBukkit's player (v1_10_R1), only compiled: the stand-in server runs as v1_8_R3.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

public abstract class CraftPlayer {

	public abstract EntityPlayer getHandle();
}
