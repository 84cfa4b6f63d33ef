// Stand-in for the Paper server's API (not served here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A player eats or drinks an item; a cancelled one is not consumed. */
public class PlayerItemConsumeEvent extends PlayerEvent {
    ItemStack item;
    boolean cancelled;

    public PlayerItemConsumeEvent(Player player, ItemStack item) {
        super(player);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
