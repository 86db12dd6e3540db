/*
 * Cancels block breaking by players in the FreezeCMD frozen set and sends them the deny-break
 * message, but only while the DisallowBlockBreak config flag is true; otherwise frozen players
 * break blocks normally.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{
	
	Freeze plugin = Freeze.getInstance();
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(FreezeCMD.frozen.contains(p)) {
			if(!plugin.getConfig().getBoolean("DisallowBlockBreak")) {
				return;
			}else {
				p.sendMessage(plugin.translate("deny-break"));
				e.setCancelled(true);
			}
		}
	}

}
