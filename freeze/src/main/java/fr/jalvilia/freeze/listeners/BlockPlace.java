/*
 * Cancels block placing by players in the FreezeCMD frozen set and sends them the deny-build
 * message, but only while the DisallowBlockPlace config flag is true; otherwise frozen players
 * build normally.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener {

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (FreezeCMD.frozen.contains(p)) {
			if (!plugin.getConfig().getBoolean("DisallowBlockPlace")) {
				return;
			} else {
				p.sendMessage(plugin.translate("deny-build"));
				e.setCancelled(true);
			}
		}
	}

}
