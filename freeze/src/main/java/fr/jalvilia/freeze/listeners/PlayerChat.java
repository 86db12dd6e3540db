/*
 * Cancels chat from players in the FreezeCMD frozen set and sends them the deny-chat message, but
 * only while the DisallowChat config flag is true; otherwise frozen players chat normally.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (FreezeCMD.frozen.contains(p)) {
			if (!plugin.getConfig().getBoolean("DisallowChat")) {
				return;
			} else {
				p.sendMessage(plugin.translate("deny-chat"));
				e.setCancelled(true);
			}
		}
	}

}
