// Stand-in
package org.bukkit.event.inventory;

public enum ClickType
{
	/**
	 * Bukkit defines many more.
	 */
	NUMBER_KEY
}
