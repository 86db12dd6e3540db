/*
 * Handles /freezeall as a toggle of the server freeze flag read through getServerFreeze and set
 * through setServerFreeze. Turning it on notifies every online player lacking freeze.freezeall and
 * records them in freezeAll. Turning it off notifies and removes those recorded players. Only a
 * player holding the permission can run it.
 */
package fr.jalvilia.freeze.cmds;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.utils.Manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeAllCMD implements CommandExecutor {

	Manager mn = new Manager();
	Freeze plugin = Freeze.getInstance();
	/**
	 * Static, so the same list is shared by every executor instance; this class both fills and
	 * empties it.
	 */
	public static List<Player> freezeAll = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("freezeall"))
		{
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				if(p.hasPermission("freeze.freezeall"))
				{
					
					// Current flag decides direction: set means this call unfreezes, unset means
					// it freezes.
					if(mn.getServerFreeze())
					{
						mn.setServerFreeze(false);
						p.sendMessage(plugin.translate("unfreeze-all").replace("%sender%", p.getName()));
						
						//BOUCLE POUR ENVOYER L'ARRET A TOUS LES FREEZE
						for(Player online : Bukkit.getOnlinePlayers())
						{
							if(freezeAll.contains(online))
							{
								online.sendMessage(plugin.translate("unfreeze-all").replace("%sender%", p.getName()));
								freezeAll.remove(online);
							}
						}
						return true;
					}else{
						mn.setServerFreeze(true);
						p.sendMessage(plugin.translate("freeze-all").replace("%sender%", p.getName()));
						
						//BOUCLE POUR ENVOYER LE LANCEMENT A TOUS NON FREEZE
						for(Player online : Bukkit.getOnlinePlayers())
						{
							// Permission holders, the sender included, are neither notified nor
							// recorded.
							if(!online.hasPermission("freeze.freezeall"))
							{
								online.sendMessage(plugin.translate("freeze-all").replace("%sender%", p.getName()));
								freezeAll.add(online);
							}
						}
						return true;
					}
				}
			}
			
		}
		
		// Console senders and players without the permission get false, so Bukkit shows the
		// command's usage text.
		return false;
	}

}
