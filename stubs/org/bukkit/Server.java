// Stand-in
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public interface Server
{
	PluginManager getPluginManager();
	/**
	 * Bukkit expects an InventoryHolder owner.
	 */
	Inventory createInventory(Object owner, int size, String title);
}
