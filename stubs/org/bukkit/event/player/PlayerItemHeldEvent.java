// Stand-in
package org.bukkit.event.player;

/**
 * Lacks Bukkit's slot getters.
 */
public interface PlayerItemHeldEvent extends PlayerEvent
{
}
