// Stand-in for Minecraft's chat component (v1_8_R1): the JSON text of a chat message.
package net.minecraft.server.v1_8_R1;

public class IChatBaseComponent {

	final String json;

	IChatBaseComponent(String json) {
		this.json = json;
	}
}
