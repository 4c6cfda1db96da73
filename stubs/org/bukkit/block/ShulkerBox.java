// Stand-in
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Bukkit's extends Container.
 */
public interface ShulkerBox
{
	Inventory getInventory();
}
