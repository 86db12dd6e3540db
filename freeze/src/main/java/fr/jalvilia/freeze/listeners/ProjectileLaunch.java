/*
 * Stops frozen players from launching projectiles when DisallowProjectileLaunch is true, sending
 * deny-launch-projectile before cancelling. When the setting is false, frozen players launch as
 * normal.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class ProjectileLaunch implements Listener{

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onLaunch(ProjectileLaunchEvent e) {
		// The shooter may be null or a source that is not a player; instanceof is false in both
		// cases, so those launches pass untouched.
		if(e.getEntity().getShooter() instanceof Player) {
			Player p = (Player) e.getEntity().getShooter();
			if(FreezeCMD.frozen.contains(p)) {
				if(!plugin.getConfig().getBoolean("DisallowProjectileLaunch")) {
					return;
				}else {
					p.sendMessage(plugin.translate("deny-launch-projectile"));
					e.setCancelled(true);
				}
			}
		}
	}

}
