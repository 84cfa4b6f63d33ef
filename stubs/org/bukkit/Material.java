// Stand-in for the Paper server's API (not served here).
package org.bukkit;

/** The item types that the plugin names. */
public enum Material {
    /**
     * A subset of Paper's types.
     */
    GOLDEN_APPLE,
    ENDER_PEARL,
    NETHERITE_AXE,
    NETHERITE_SWORD,
    NETHERITE_HOE,
    NETHERITE_SHOVEL,
    NETHERITE_PICKAXE,
    NETHERITE_HELMET,
    NETHERITE_CHESTPLATE,
    NETHERITE_LEGGINGS,
    NETHERITE_BOOTS,
    NETHERITE_UPGRADE_SMITHING_TEMPLATE
}
