// Stand-in
package org.bukkit.event.player;

import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public interface PlayerInteractEvent extends PlayerEvent
{
	Action getAction();
	ItemStack getItem();
	EquipmentSlot getHand();
}
