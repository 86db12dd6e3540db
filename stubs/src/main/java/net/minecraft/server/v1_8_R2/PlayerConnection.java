// Stand-in for Minecraft's player connection (v1_8_R2): a chat packet shows on the console as [NAME] json: {...}.
package net.minecraft.server.v1_8_R2;

public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		System.out.println("[" + name + "] json: " + packet.component.json);
	}
}
