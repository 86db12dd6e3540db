/*
 * Sends JSON chat for servers running the v1_9_R2 internals. It uses the serializer nested in
 * IChatBaseComponent and can only load on a matching server.
 */
package fr.jalvilia.freeze.vers;

import fr.jalvilia.JSONLib.JSONChatMessage;
import fr.jalvilia.freeze.utils.SendJSON;

import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class JSONMessage_1_9_R2 implements SendJSON {

    /**
     * Converts msg.chatObject to JSON, parses it into a component and writes a chat packet to the
     * player's connection. p must be a v1_9_R2 CraftPlayer, or the cast throws.
     */
    @Override
    public void sendJSON(Player p, JSONChatMessage msg) {
        ((CraftPlayer)p).getHandle().playerConnection
                .sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(msg.chatObject.toJSONString())));
    }
}
