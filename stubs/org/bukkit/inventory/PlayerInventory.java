// Stand-in
package org.bukkit.inventory;

/**
 * Bukkit's extends Inventory.
 */
public interface PlayerInventory
{
	ItemStack getItem(int index);
	ItemStack getItemInMainHand();
	ItemStack getItemInOffHand();
}
