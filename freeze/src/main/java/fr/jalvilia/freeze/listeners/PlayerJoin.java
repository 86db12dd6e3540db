/*
 * On join, announces an active server-wide freeze and adds players lacking freeze.freezeall to
 * FreezeAllCMD.freezeAll, which the movement listener checks; operators and freeze.updater holders
 * are then passed to the plugin's update routine.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.utils.Manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	Freeze plugin = Freeze.getInstance();
	Manager mn = new Manager();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (mn.getServerFreeze()) {
			p.sendMessage(plugin.translate("freeze-all-join"));
			if(!p.hasPermission("freeze.freezeall")) {
				FreezeAllCMD.freezeAll.add(p);
			}
		}
		if(p.isOp() || p.hasPermission("freeze.updater")) {
			plugin.updatePlugin(p);
		}
	}

}
