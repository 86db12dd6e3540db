// Stand-in for Minecraft's chat packet (v1_8_R3).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}
}
