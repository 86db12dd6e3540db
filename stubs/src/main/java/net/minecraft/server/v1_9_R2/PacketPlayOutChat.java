// Stand-in for Minecraft's chat packet (v1_9_R2).
package net.minecraft.server.v1_9_R2;

public class PacketPlayOutChat {

	final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}
}
