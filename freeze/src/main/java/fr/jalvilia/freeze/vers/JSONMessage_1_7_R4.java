/*
 * Sends JSON chat for servers running the v1_7_R4 internals. Here ChatSerializer is a top-level
 * class, and the packet constructor takes an extra boolean.
 */
package fr.jalvilia.freeze.vers;

import fr.jalvilia.JSONLib.JSONChatMessage;
import fr.jalvilia.freeze.utils.SendJSON;

import net.minecraft.server.v1_7_R4.ChatSerializer;
import net.minecraft.server.v1_7_R4.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class JSONMessage_1_7_R4 implements SendJSON {

    /**
     * Converts msg.chatObject to JSON, parses it and writes the packet to the player's connection,
     * passing true as this version's extra constructor argument. p must be a v1_7_R4 CraftPlayer.
     */
    @Override
    public void sendJSON(Player p, JSONChatMessage msg) {
        ((CraftPlayer)p).getHandle().playerConnection
                .sendPacket(new PacketPlayOutChat(ChatSerializer.a(msg.chatObject.toJSONString()), true));
    }
}
