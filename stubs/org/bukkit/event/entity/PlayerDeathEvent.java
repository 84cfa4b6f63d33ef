// Stand-in for the Paper server's API, which no registry here serves.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * A player dies.
 */
public class PlayerDeathEvent extends PlayerEvent {
    public PlayerDeathEvent(Player player) {
        super(player);
    }
}
