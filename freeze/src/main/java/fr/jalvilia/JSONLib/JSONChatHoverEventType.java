/*
 * Names the hover action; SHOW_TEXT is sent as show_text.
 */
package fr.jalvilia.JSONLib;

public enum JSONChatHoverEventType {
	SHOW_TEXT
}
