// Stand-in for Minecraft's server player (v1_8_R2): holds the player's connection.
package net.minecraft.server.v1_8_R2;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
