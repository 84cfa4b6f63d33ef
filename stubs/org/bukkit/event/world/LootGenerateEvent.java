// Stand-in for the Paper server's API (not served here).
package org.bukkit.event.world;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/** Loot is generated for a container; listeners may change the list. */
public class LootGenerateEvent extends Event {
    List<ItemStack> loot;

    public LootGenerateEvent(List<ItemStack> loot) {
        this.loot = loot;
    }

    public List<ItemStack> getLoot() {
        return loot;
    }
}
