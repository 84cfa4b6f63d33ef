// Stand-in for the Paper server's API (not served here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** A player leaves the server. */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
