/*
 * Cancels damage whenever the victim is in FreezeCMD's static frozen list. In player-versus-player
 * hits it also blocks frozen attackers and tells the attacker why the hit failed. It only reads
 * the shared list, since only the command changes it.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntiyDamgedByEntity implements Listener {
    Freeze plugin = Freeze.getInstance();

    @EventHandler
    public void onAttack(EntityDamageByEntityEvent e) {
        Entity player = e.getEntity();
        Entity damager = e.getDamager();
        if(player instanceof Player) {
            if(FreezeCMD.frozen.contains(player)) {
                e.setCancelled(true);
            }
        }
        // When both sides are players, a frozen attacker is told it cannot hit, and the attacker
        // of a frozen victim is told the victim is frozen. If both are frozen, the attacker gets
        // both messages.
        if(player instanceof Player && damager instanceof Player) {
            for (Player freeze : FreezeCMD.frozen) {
                if(freeze.equals(damager)) {
                    freeze.sendMessage(plugin.translate("deny-attack-player").replace("%damaged%", ((Player) player).getName()));
                    e.setCancelled(true);
                }
            }
            if(FreezeCMD.frozen.contains(player)) {
                ((CommandSender) damager).sendMessage(plugin.translate("deny-attack-player-freeze").replace("%damaged%", ((Player) player).getName()));
                e.setCancelled(true);
            }
            return;
        }
    }
}
