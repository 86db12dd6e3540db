/*
 * Cancels item dropping by players in the FreezeCMD frozen set and sends them the deny-drop-items
 * message, but only while the DisallowDrop config flag is true; otherwise frozen players drop
 * items normally.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItems implements Listener{

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if(FreezeCMD.frozen.contains(p)) {
			if(!plugin.getConfig().getBoolean("DisallowDrop")) {
				return;
			}else {
				p.sendMessage(plugin.translate("deny-drop-items"));
				e.setCancelled(true);
			}
		}
	}

}
