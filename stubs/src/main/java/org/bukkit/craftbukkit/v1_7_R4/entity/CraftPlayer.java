// Stand-in for CraftBukkit's player (v1_7_R4), only compiled: the stand-in server runs as v1_8_R3.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import net.minecraft.server.v1_7_R4.EntityPlayer;

public abstract class CraftPlayer {

	public abstract EntityPlayer getHandle();
}
