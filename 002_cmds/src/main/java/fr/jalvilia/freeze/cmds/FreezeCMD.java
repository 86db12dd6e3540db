/*
 * Handles the freeze command for players with the freeze.freeze permission, and sends every reply
 * as text from plugin.translate. With no argument it reports a missing argument, and with "list"
 * it shows who is frozen. Any other argument is looked up as an online player and toggled in the
 * shared frozen list. When the BlockOnHead config flag is true, freezing puts the configured block
 * in the target's helmet slot and unfreezing empties that slot.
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

public class FreezeCMD implements CommandExecutor {

    /**
     * Public and static, so all instances and other classes share one list; the toggle below adds
     * and removes entries here.
     */
    public static List<Player> frozen = new ArrayList<>();
    public static Map<Player,ItemStack> helmet = new HashMap<>();

    /**
     * Read once when the executor is constructed, so the plugin instance must already exist by
     * then.
     */
    Freeze plugin = Freeze.getInstance();
    Manager mn = new Manager();


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only the freeze command is handled here; any other command name falls through to return
        // false.
        if(cmd.getName().equalsIgnoreCase("freeze")){
            if(sender instanceof Player){
                Player p = (Player) sender;

                if(p.hasPermission("freeze.freeze")){
                    if(args.length == 0){
                        p.sendMessage(plugin.translate("argument-missing"));
                    }else{
                        if(args[0].equalsIgnoreCase("list")){
                            if(frozen.isEmpty()){
                                p.sendMessage(plugin.translate("list-froze-empty"));
                            }else{
                                // A single frozen player gets the list-froze header followed by
                                // one one-player-list line, since this loop runs exactly once.
                                if(frozen.size() == 1){
                                    for(Player pl : frozen){
                                        p.sendMessage(plugin.translate("list-froze"));
                                        p.sendMessage(plugin.translate("one-player-list").replace("%victim%",pl.getName()));
                                    }
                                }else{
                                    // With two or more players, each player-list entry is appended
                                    // to one string, so three frozen players give the header plus
                                    // one message holding three entries.
                                    String msg = "";
                                    for(Player pl : frozen){
                                        msg += plugin.translate("player-list").replace("%victim%",pl.getName());
                                    }

                                    p.sendMessage(plugin.translate("list-froze"));
                                    p.sendMessage(msg);
                                }
                            }
                        }else{
                            // Returns null when no matching player is online, and that case is
                            // reported as player-not-found.
                            Player target = Bukkit.getPlayer(args[0]);
                            if(target == null){
                                p.sendMessage(plugin.translate("player-not-found"));
                            }else{
                                    // Toggle: an already frozen player gets unfrozen
                                    if(frozen.contains(target)){
                                        // Setting air clears the helmet slot, whatever the player
                                        // is wearing at that moment.
                                        if(plugin.getConfig().getBoolean("BlockOnHead")) target.getInventory().setHelmet(new ItemStack(Material.AIR));
                                        target.sendMessage(plugin.translate("unfreeze-target").replace("%sender%",p.getName()));
                                        p.sendMessage(plugin.translate("target-unfreeze").replace("%victim%",target.getName()));
                                        frozen.remove(target);
                                    }else{
                                        // Material.valueOf throws IllegalArgumentException when
                                        // block-to-put is not an exact Material constant name, and
                                        // then the target is neither messaged nor added to frozen.
                                        if(plugin.getConfig().getBoolean("BlockOnHead")) target.getInventory().setHelmet(new ItemStack(Material.valueOf(plugin.getConfig().getString("block-to-put"))));
                                        target.sendMessage(plugin.translate("freeze-target").replace("%sender%",p.getName()));
                                        p.sendMessage(plugin.translate("target-freeze").replace("%victim%",target.getName()));
                                        frozen.add(target);
                                }
                            }
                        }
                    }
                }else{
                    p.sendMessage(plugin.translate("no-perm"));
                }
            }else{
                sender.sendMessage(plugin.translate("only-player"));
            }
            // Returning true marks the command as handled, so Bukkit shows no usage text even
            // after an error message.
            return true;
        }
        return false;
    }
}
