// Stand-in for CraftBukkit's player (v1_9_R2), only compiled: the stand-in server runs as v1_8_R3.
package org.bukkit.craftbukkit.v1_9_R2.entity;

import net.minecraft.server.v1_9_R2.EntityPlayer;

public abstract class CraftPlayer {

	public abstract EntityPlayer getHandle();
}
