// Stand-in
package org.bukkit.inventory;

public interface Inventory
{
	ItemStack[] getContents();
	/**
	 * Bukkit throws on oversized arrays.
	 */
	void setContents(ItemStack[] items);
}
