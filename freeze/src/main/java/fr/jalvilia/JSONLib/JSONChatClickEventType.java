/*
 * Names the click actions; each constant's lowercased name becomes the JSON action string.
 */
package fr.jalvilia.JSONLib;

public enum JSONChatClickEventType {
	OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND
}
