// Stand-in for the Paper server's API (not served here).
package io.papermc.paper.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** An item type is put on cooldown for a player, for the given ticks. */
public class PlayerItemCooldownEvent extends PlayerEvent {
    Material type;
    int cooldown;

    /**
     * Cannot be cancelled here, unlike Paper's.
     */
    public PlayerItemCooldownEvent(Player player, Material type, int cooldown) {
        super(player);
        this.type = type;
        this.cooldown = cooldown;
    }

    public Material getType() {
        return type;
    }

    public int getCooldown() {
        return cooldown;
    }

    public void setCooldown(int ticks) {
        cooldown = ticks;
    }
}
