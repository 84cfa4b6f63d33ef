// Stand-in for the Paper server's API (not served here).
package org.bukkit.inventory;

import org.bukkit.Material;

/** A stack of one item type. */
public class ItemStack {
    Material type;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }
}
