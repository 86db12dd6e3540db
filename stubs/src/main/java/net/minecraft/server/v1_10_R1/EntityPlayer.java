// Stand-in for Minecraft's server player (v1_10_R1): holds the player's connection.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
