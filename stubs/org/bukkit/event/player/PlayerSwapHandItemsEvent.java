// Stand-in
package org.bukkit.event.player;

/**
 * Lacks Bukkit's item getters.
 */
public interface PlayerSwapHandItemsEvent extends PlayerEvent
{
}
