// Stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface InventoryClickEvent
{
	/**
	 * Bukkit returns HumanEntity.
	 */
	Player getWhoClicked();
	ItemStack getCurrentItem();
	ItemStack getCursor();
	InventoryAction getAction();
	ClickType getClick();
	int getHotbarButton();
	void setCancelled(boolean cancel);
}
