// Stand-in for the Paper server's API, which no registry here serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player leaves the server.
 */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
