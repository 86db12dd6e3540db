/*
 * Handles the freeze command for players. It can toggle one named player in the shared static
 * frozen list, show who is in that list, or, for holders of freeze.freezeall, toggle a server-wide
 * freeze through Manager and record the affected online players in freezeAll. Both lists are
 * static, so every instance and the damage listener see the same players. Checks run in this
 * order: command name, sender is a player, freeze.freeze permission, an argument is present, then
 * the "all" keyword, the "list" keyword, and finally a player lookup. Every handled path returns
 * true.
 */
package fr.jalvilia.freeze.cmd;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.utils.Manager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCMD implements CommandExecutor {

    Freeze plugin = Freeze.getInstance();
    /**
     * Manager belongs to this executor, and the server freeze flag is only read and written
     * through it here.
     */
    Manager mn = new Manager();

    /**
     * Players frozen one by one, toggled by name here and read by the damage listener to cancel
     * their damage.
     */
    public static List<Player> frozen = new ArrayList<>();
    /**
     * Players who got the server-wide freeze notice; filled when that freeze turns on and emptied
     * of online members when it turns off.
     */
    public static List<Player> freezeAll = new ArrayList<>();


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(cmd.getName().equalsIgnoreCase("freeze")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;

                if (p.hasPermission("freeze.freeze")) {
                    // Checked before args[0] is read, so an empty argument array never reaches the
                    // index below.
                    if(args.length == 0) {
                        p.sendMessage(plugin.translate("argument-missing"));
                        return true;
                    }

                    // Without freeze.freezeall, "all" is not a keyword: it falls through to the
                    // plain player lookup, which toggles a player found by that name or reports
                    // not found.
                    if(p.hasPermission("freeze.freezeall")) {
                        if(args[0].equalsIgnoreCase("all")) {
                            // A player actually named "all" is toggled individually instead of the whole server
                            if (Bukkit.getPlayerExact(args[0]) != null) {
                                Player target = Bukkit.getPlayerExact(args[0]);
                                if (frozen.contains(target)) {
                                    target.sendMessage(plugin.translate("unfreeze-target").replace("%sender%", p.getName()));
                                    p.sendMessage(plugin.translate("target-unfreeze").replace("%victim%", target.getName()));
                                    frozen.remove(target);
                                } else {
                                    target.sendMessage(plugin.translate("freeze-target").replace("%sender%", p.getName()));
                                    p.sendMessage(plugin.translate("target-freeze").replace("%victim%", target.getName()));
                                    frozen.add(target);
                                }
                            } else {
                                // Turning off messages and removes only members of freezeAll who
                                // are online now. Entries for players who have left stay in the
                                // list.
                                if(mn.getServerFreeze()) {
                                    mn.setServerFreeze(false);
                                    p.sendMessage(plugin.translate("unfreeze-all").replace("%sender%", p.getName()));
                                    for (Player online : Bukkit.getOnlinePlayers()) {
                                        if (freezeAll.contains(online)) {
                                            online.sendMessage(plugin.translate("unfreeze-all").replace("%sender%", p.getName()));
                                            freezeAll.remove(online);
                                        }
                                    }
                                }else {
                                    // Turning on skips every holder of freeze.freezeall, so the
                                    // sender and other admins are neither messaged nor added to
                                    // freezeAll.
                                    mn.setServerFreeze(true);
                                    p.sendMessage(plugin.translate("freeze-all").replace("%sender%", p.getName()));
                                    for (Player online : Bukkit.getOnlinePlayers()) {
                                        if (!(online.hasPermission("freeze.freezeall"))) {
                                            online.sendMessage(plugin.translate("freeze-all").replace("%sender%", p.getName()));
                                            freezeAll.add(online);
                                        }
                                    }
                                }
                            }

                            return true;
                        }
                    }

                    if(args[0].equalsIgnoreCase("list")) {
                        if(frozen.isEmpty()) {
                            p.sendMessage(plugin.translate("list-froze-empty"));
                        } else {
                            // With exactly one frozen player the loop runs once and sends the
                            // header plus a single one-player-list line.
                            if(frozen.size() == 1) {
                                for (Player pl : frozen) {
                                    p.sendMessage(plugin.translate("list-froze"));
                                    p.sendMessage(plugin.translate("one-player-list").replace("%victim%", pl.getName()));
                                }
                            } else {
                                // With several players, each player-list entry is appended to one
                                // string, so three frozen players arrive as one combined message
                                // after the header.
                                String msg = "";
                                for (Player pl : frozen) {
                                    msg += plugin.translate("player-list").replace("%victim%", pl.getName());
                                }
                                p.sendMessage(plugin.translate("list-froze"));
                                p.sendMessage(msg);
                            }
                        }

                        return true;
                    }
                    // Any other argument is taken as a player name. Presence in frozen decides the
                    // toggle: present means unfreeze and remove, absent means freeze and add.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        p.sendMessage(plugin.translate("player-not-found"));
                        return true;
                    }
                    if(frozen.contains(target)) {
                        target.sendMessage(plugin.translate("unfreeze-target").replace("%sender%", p.getName()));
                        p.sendMessage(plugin.translate("target-unfreeze").replace("%victim%", target.getName()));
                        frozen.remove(target);
                    }else {
                        target.sendMessage(plugin.translate("freeze-target").replace("%sender%", p.getName()));
                        p.sendMessage(plugin.translate("target-freeze").replace("%victim%", target.getName()));
                        frozen.add(target);
                    }
                    return true;
                }else {
                    p.sendMessage(plugin.translate("no-perm"));
                    return true;
                }
            }else {
                sender.sendMessage(plugin.translate("only-player"));
                return true;
            }
        }
        // Reached only when the command name is not freeze. Returning false lets Bukkit show the
        // command's usage text.
        return false;
    }
}
