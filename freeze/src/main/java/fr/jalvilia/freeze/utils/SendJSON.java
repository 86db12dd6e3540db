/*
 * Contract for sending a JSON chat message to one player, with a separate implementation for each
 * server version.
 */
package fr.jalvilia.freeze.utils;

import fr.jalvilia.JSONLib.JSONChatMessage;

import org.bukkit.entity.Player;

public interface SendJSON {

    void sendJSON(Player p, JSONChatMessage message);

}
