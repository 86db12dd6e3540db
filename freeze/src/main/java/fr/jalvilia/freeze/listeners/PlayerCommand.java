/*
 * Blocks commands from frozen players while DisallowCMD is true: every command if BlockAllCMD is
 * set, otherwise only those listed under BlockedCMD.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommand implements Listener{


	Freeze plugin = Freeze.getInstance();
	StringBuilder sb = new StringBuilder();

	@EventHandler
	public void onCommandRun(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String[] args = e.getMessage().split(" ");
		sb.setLength(0);

		// Rejoins the split words with a trailing space, so /spawn becomes "/spawn " and matches
		// the BlockedCMD entry spawn, compared case-insensitively; /spawn home does not match it,
		// since the whole line must equal an entry.
		for(int i = 0; i < args.length; i++) {
			sb.append(args[i]).append(" ");
		}

		if(FreezeCMD.frozen.contains(p)) {
			if(!plugin.getConfig().getBoolean("DisallowCMD")) {
				return;
			}else {
				if(plugin.getConfig().getBoolean("BlockAllCMD")) {
					p.sendMessage(plugin.translate("perform-command"));
					e.setCancelled(true);
					return;
				}else {
					if(!plugin.getConfig().getBoolean("BlockAllCMD")) {
						for(String words : plugin.getConfig().getStringList("BlockedCMD")) {
							if(sb.toString().equalsIgnoreCase("/" + words + " ")) {
								p.sendMessage(plugin.translate("perform-command"));
								e.setCancelled(true);
							}
						}
					}
				}
			}
		}
		sb.setLength(0);
	}
}
