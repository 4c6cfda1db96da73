// Stand-in
package org.bukkit.event.inventory;

public enum InventoryAction
{
	/**
	 * Bukkit defines many more.
	 */
	HOTBAR_SWAP, HOTBAR_MOVE_AND_READD
}
