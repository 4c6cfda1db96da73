// Stand-in
package org.bukkit.inventory;

public enum EquipmentSlot
{
	/**
	 * Bukkit also has HAND.
	 */
	OFF_HAND
}
