// Stand-in for the Bukkit API (org.bukkit.entity.Entity).
package org.bukkit.entity;

public interface Entity {
}
