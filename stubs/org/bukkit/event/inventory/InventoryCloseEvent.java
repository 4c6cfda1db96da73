// Stand-in
package org.bukkit.event.inventory;

import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's close event isn't cancellable.
 */
public interface InventoryCloseEvent extends PlayerEvent
{
	Inventory getInventory();
}
