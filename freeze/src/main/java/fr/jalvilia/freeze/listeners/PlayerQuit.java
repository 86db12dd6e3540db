/*
 * When a player leaves, drops them from both freeze sets and, if they were individually frozen,
 * alerts each online holder of freeze.freeze that a frozen player disconnected.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeAllCMD;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener{

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(FreezeAllCMD.freezeAll.contains(p)) {
			FreezeAllCMD.freezeAll.remove(p);
		}
		if(FreezeCMD.frozen.contains(p)) {
			FreezeCMD.frozen.remove(p);
			for(Player online : Bukkit.getOnlinePlayers()) {
				if(!online.hasPermission("freeze.freeze")) {
					continue;
				}
				// Without the compatibility flag, staff get the plain disconnect-while-frozen
				// text; otherwise the quit, extra and hover texts and the configured command, with
				// %player% replaced by the leaver's name, go to createJson with the click-event
				// setting.
				if(!plugin.getCompatibility()) {
					online.sendMessage(plugin.translate("disconnect-while-frozen"));
					continue;
				}
				plugin.createJson(plugin.translate("json-message-quit").replace("%player%", p.getName()), plugin.translate("json-message-extra").replace("%player%", p.getName()),
						plugin.getConfig().getString("click-event"), plugin.translate("json-message-hover-event").replace("%player%", p.getName()), plugin.getConfig().getString("command").replace("%player%", p.getName()),
						online);
			}
		}
	}

}
