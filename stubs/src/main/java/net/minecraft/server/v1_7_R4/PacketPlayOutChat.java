// Stand-in for Minecraft's chat packet (v1_7_R4).
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutChat {

	final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component, boolean json) {
		this.component = component;
	}
}
