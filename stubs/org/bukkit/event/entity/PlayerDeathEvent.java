// Stand-in for the Paper server's API (not served here).
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** A player dies. */
public class PlayerDeathEvent extends PlayerEvent {
    /**
     * Paper's extends EntityDeathEvent instead.
     */
    public PlayerDeathEvent(Player player) {
        super(player);
    }
}
