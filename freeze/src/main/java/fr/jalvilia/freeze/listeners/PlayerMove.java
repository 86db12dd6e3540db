/*
 * Holds players in either frozen set at their previous position on each move event; the
 * DisallowMoveHead flag decides whether they may still turn their head.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	Freeze plugin = Freeze.getInstance();
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(FreezeCMD.frozen.contains(p) && plugin.getConfig().getBoolean("DisallowMoveHead") || FreezeAllCMD.freezeAll.contains(p) && plugin.getConfig().getBoolean("DisallowMoveHead")) {
			e.setTo(e.getFrom());
		}
		// Runs only when DisallowMoveHead is false, so at most one branch applies: position comes
		// from the old location, pitch and yaw from the new one.
		if(FreezeCMD.frozen.contains(p) && !plugin.getConfig().getBoolean("DisallowMoveHead") || FreezeAllCMD.freezeAll.contains(p) && !plugin.getConfig().getBoolean("DisallowMoveHead")) {
			Location to = e.getFrom();
			to.setPitch(e.getTo().getPitch());
			to.setYaw(e.getTo().getYaw());
			e.setTo(to);
		}
	}
	
}
