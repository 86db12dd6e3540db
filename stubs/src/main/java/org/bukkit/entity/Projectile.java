// Stand-in for the Bukkit API (org.bukkit.entity.Projectile).
package org.bukkit.entity;

public interface Projectile extends Entity {

	Entity getShooter();
}
