// Stand-in for the Paper server's API (not served here).
package org.bukkit.entity;

/** A player, with full health until it is set. */
public class Player extends Entity {
    double health = 20;

    public Player(String name) {
        super(name);
    }

    public double getHealth() {
        return health;
    }

    /**
     * Paper rejects out-of-range health.
     */
    public void setHealth(double health) {
        this.health = health;
    }
}
