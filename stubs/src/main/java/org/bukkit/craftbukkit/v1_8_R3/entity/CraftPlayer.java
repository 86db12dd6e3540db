// Stand-in for CraftBukkit's player (v1_8_R3): a name, an op flag and permissions (an op has all), a
// helmet slot and a location. A message shows on the console as [NAME] text.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final PlayerInventory inventory;
	private final EntityPlayer handle;
	private Location location = new Location(0, 64, 0, 0, 0);

	public CraftPlayer(String name, boolean op, Collection<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.inventory = new PlayerInventory(name);
		this.handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
