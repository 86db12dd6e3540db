/*
 * Builds a chat message JSON object with its base text and an extra array that collects each added
 * JSONChatExtra in call order.
 */
package fr.jalvilia.JSONLib;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/*
 * MESSAGE JSON DU CHAT : {"text":"...","extra":[...]}
 */
public class JSONChatMessage {

	public JSONObject chatObject = new JSONObject();

	@SuppressWarnings("unchecked")
	public JSONChatMessage(String text) {
		chatObject.put("text", text);
	}

	@SuppressWarnings("unchecked")
	public void addExtra(JSONChatExtra extra) {
		// The array is created only on the first addExtra, so a message with no parts has no extra
		// key.
		if(!chatObject.containsKey("extra")) {
			chatObject.put("extra", new JSONArray());
		}
		((JSONArray) chatObject.get("extra")).add(extra.chatExtra);
	}
}
