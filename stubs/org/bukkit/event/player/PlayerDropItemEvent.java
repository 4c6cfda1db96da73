// Stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public interface PlayerDropItemEvent extends PlayerEvent
{
	Item getItemDrop();
}
