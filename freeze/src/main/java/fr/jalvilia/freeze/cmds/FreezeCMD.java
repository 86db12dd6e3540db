/*
 * Handles /freeze for players with freeze.freeze. "list" reports the names held in the static
 * frozen list. Any other argument toggles that online player in or out of the list, optionally
 * putting a configured block in their helmet slot. Every branch for this command returns true, so
 * Bukkit never shows the usage text for it.
 */
package fr.jalvilia.freeze.cmds;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.utils.Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class FreezeCMD implements CommandExecutor{

	/**
	 * Static, so the same list is shared by every executor instance; a player is added or removed
	 * only by the toggle below.
	 */
	public static List<Player> frozen = new ArrayList<Player>();
	public static Map<Player,ItemStack> helmet = new HashMap<>();
	
	Freeze plugin = Freeze.getInstance();
	
	Manager mn = new Manager();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("freeze"))
		{
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				if(p.hasPermission("freeze.freeze"))
				{
					if(args.length == 0)
					{
						p.sendMessage(plugin.translate("argument-missing"));
						return true;
					}
					
					
					// Checked before the name lookup, so "/freeze list" always shows the list even
					// if a player is named list.
					if(args[0].equalsIgnoreCase("list"))
					{
						if(frozen.isEmpty())
						{
							p.sendMessage(plugin.translate("list-froze-empty"));
							return true;
						}
						
						// With exactly one entry the loop runs once, sending the header and a
						// one-player-list line.
						if(frozen.size() == 1)
						{
							for(Player pl : frozen)
							{
								p.sendMessage(plugin.translate("list-froze"));
								p.sendMessage(plugin.translate("one-player-list").replace("%victim%", pl.getName()));
							}
							return true;
						}
						
						// All player-list texts are joined into one message; any separator between
						// names must come from the player-list text itself.
						String msg = "";
						for(Player pl : frozen)
						{
							msg += plugin.translate("player-list").replace("%victim%", pl.getName());
						}
						
						p.sendMessage(plugin.translate("list-froze"));
						p.sendMessage(msg);
						return true;
					}
					// Looks up an online player only; null when no one matches.
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null)
					{
						
						p.sendMessage(plugin.translate("player-not-found"));
						return true;
					}
					
					// Already frozen means this call unfreezes; with BlockOnHead set, AIR empties
					// the helmet slot.
					if(frozen.contains(target))
					{
						if(plugin.getConfig().getBoolean("BlockOnHead"))
						{
							target.getInventory().setHelmet(new ItemStack(Material.AIR));
						}
						target.sendMessage(plugin.translate("unfreeze-target").replace("%sender%", p.getName()));
						p.sendMessage(plugin.translate("target-unfreeze").replace("%victim%", target.getName()));
						frozen.remove(target);
						return true;
					}else{
						if(plugin.getConfig().getBoolean("BlockOnHead"))
						{
							// block-to-put must be a Material constant name such as "ICE", or
							// valueOf throws IllegalArgumentException; setHelmet overwrites
							// whatever the target was wearing.
							target.getInventory().setHelmet(new ItemStack(Material.valueOf(plugin.getConfig().getString("block-to-put"))));
						}
						target.sendMessage(plugin.translate("freeze-target").replace("%sender%", p.getName()));
						p.sendMessage(plugin.translate("target-freeze").replace("%victim%", target.getName()));
						frozen.add(target);
						return true;
					}
					
				}
				p.sendMessage(plugin.translate("no-perm"));
				return true;
			}
			// Console senders get only-player.
			sender.sendMessage(plugin.translate("only-player"));
			return true;
		}
		
		
		return false;
	}

}
