// Stand-in for Minecraft's chat component and its serializer (v1_10_R1): the JSON text of a chat message.
package net.minecraft.server.v1_10_R1;

public class IChatBaseComponent {

	final String json;

	IChatBaseComponent(String json) {
		this.json = json;
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(json);
		}
	}
}
