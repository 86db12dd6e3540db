// Stand-in for Minecraft's server player (v1_7_R4): holds the player's connection.
package net.minecraft.server.v1_7_R4;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
