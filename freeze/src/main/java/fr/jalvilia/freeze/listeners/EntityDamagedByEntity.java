/*
 * Handles entity-on-entity damage in three passes that run in order on each event: a snowball
 * toggles the freeze state of the player it hits, then damage to frozen players is cancelled, then
 * player hits involving a frozen side are cancelled with a message.
 */
package fr.jalvilia.freeze.listeners;

import fr.jalvilia.freeze.Freeze;
import fr.jalvilia.freeze.cmds.FreezeCMD;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamagedByEntity implements Listener {

	Freeze plugin = Freeze.getInstance();

	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e) {
		Entity damaged = e.getEntity();
		Entity damager = e.getDamager();
		// A snowball thrown by a player holding freeze.freeze toggles the victim in or out of
		// FreezeCMD.frozen, and both players get a message with the other's name filled in.
		if (damager instanceof Snowball) {
			Snowball snowball = (Snowball) damager;
			if (snowball.getShooter() instanceof Player) {
				if (damaged instanceof Player && ((Player) snowball.getShooter()).hasPermission("freeze.freeze")) {
					Player shooter = (Player) snowball.getShooter();
					Player shooted = (Player) damaged;
					if (FreezeCMD.frozen.contains(shooted)) {
						shooted.sendMessage(
								plugin.translate("unfreeze-target").replace("%sender%", shooter.getName()));
						shooter.sendMessage(
								plugin.translate("target-unfreeze").replace("%victim%", shooted.getName()));
						FreezeCMD.frozen.remove(shooted);
					} else {
						shooted.sendMessage(plugin.translate("freeze-target").replace("%sender%", shooter.getName()));
						shooter.sendMessage(plugin.translate("target-freeze").replace("%victim%", shooted.getName()));
						FreezeCMD.frozen.add(shooted);
					}
				}
			}
		}
		// Runs after the toggle, so a snowball that just froze a player also does no damage, while
		// one that just unfroze them does.
		if (damaged instanceof Player) {
			if (FreezeCMD.frozen.contains(damaged)) {
				e.setCancelled(true);
			}
		}

		if (damaged instanceof Player) {
			// Both checks can fire on one hit: a frozen attacker striking a frozen player gets
			// both messages.
			if (damager instanceof Player) {
				for (Player freeze : FreezeCMD.frozen) {
					if (freeze.equals(damager)) {
						freeze.sendMessage(plugin.translate("deny-attack-player").replace("%damaged%", ((Player) damaged).getName()));
						e.setCancelled(true);
					}
				}
				if (FreezeCMD.frozen.contains(damaged)) {
					((Player) damager).sendMessage(plugin.translate("deny-attack-player-freeze").replace("%damaged%", ((Player) damaged).getName()));
					e.setCancelled(true);
				}
			}
		}
	}

}
