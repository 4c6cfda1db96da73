// Stand-in
package org.bukkit.inventory.meta;

public interface BlockStateMeta
{
	Object getBlockState();
	/**
	 * Bukkit rejects unsuitable states.
	 */
	void setBlockState(Object state);
}
