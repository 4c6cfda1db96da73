// Stand-in
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface Player
{
	boolean isOp();
	boolean hasPermission(String name);
	boolean isSneaking();
	/**
	 * Bukkit's returns InventoryView.
	 */
	void openInventory(Inventory inventory);
	UUID getUniqueId();
	PlayerInventory getInventory();
}
