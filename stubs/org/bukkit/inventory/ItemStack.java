// Stand-in
package org.bukkit.inventory;

public interface ItemStack
{
	Object getItemMeta();
	/**
	 * Bukkit's returns boolean.
	 */
	void setItemMeta(Object meta);
}
