/*
 * Builds one part of a chat message as a JSON object that holds its text plus optional hover and
 * click events; JSONChatMessage reads that object and adds it to its extra array. Each event is an
 * object whose action is the lowercased enum name, so OPEN_URL becomes open_url.
 */
package fr.jalvilia.JSONLib;

import org.json.simple.JSONObject;

/*
 * PARTIE D'UN MESSAGE JSON, AVEC SON SURVOL ET SON CLIC
 */
public class JSONChatExtra {

	JSONObject chatExtra = new JSONObject();

	@SuppressWarnings("unchecked")
	public JSONChatExtra(String text) {
		chatExtra.put("text", text);
	}

	@SuppressWarnings("unchecked")
	public void setHoverEvent(JSONChatHoverEventType type, String value) {
		// Calling a setter again replaces the earlier event, since put overwrites the same key.
		chatExtra.put("hoverEvent", event(type.name(), value));
	}

	@SuppressWarnings("unchecked")
	public void setClickEvent(JSONChatClickEventType type, String value) {
		chatExtra.put("clickEvent", event(type.name(), value));
	}

	// SHOW_TEXT devient l'action "show_text"
	@SuppressWarnings("unchecked")
	private static JSONObject event(String action, String value) {
		JSONObject event = new JSONObject();
		event.put("action", action.toLowerCase());
		event.put("value", value);
		return event;
	}
}
