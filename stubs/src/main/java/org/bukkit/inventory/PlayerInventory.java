// Stand-in for the Bukkit API (org.bukkit.inventory.PlayerInventory): the helmet slot only; what goes on
// the head shows on the console as [NAME] helmet: TYPE.
package org.bukkit.inventory;

public class PlayerInventory {

	private final String owner;
	private ItemStack helmet;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
		System.out.println("[" + owner + "] helmet: " + helmet.getType());
	}
}
