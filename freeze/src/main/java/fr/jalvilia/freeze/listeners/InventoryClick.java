/*
 * Cancels inventory clicks by players in the shared frozen list when DisallowInventoryClick is
 * true in the config; otherwise the click goes through unchanged and no message is sent.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener{

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(FreezeCMD.frozen.contains(e.getWhoClicked())) {
			if(!plugin.getConfig().getBoolean("DisallowInventoryClick")) {
				return;
			}else {
				e.setCancelled(true);
			}
		}
	}

}
