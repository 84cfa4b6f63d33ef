/*
 * Removes netherite gear and the netherite upgrade template from generated loot when
 * netheriteEnabled is false in config.yml. It uses no combat data, and its config is read once
 * when the listener is built.
 */
package dev.Dalnerix.piglysCombatTweaks;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.LootGenerateEvent;
import org.bukkit.plugin.Plugin;

public class LootGenerationListener implements Listener {

    Plugin plugin;
    YamlConfiguration config;

    public LootGenerationListener(Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    @EventHandler
    public void onGenerateLoot(LootGenerateEvent e) {
        // Rebuilt on every loot event. Only these ten materials are removed, so ingots, scrap and
        // blocks still appear in loot.
        List<Material> netheriteItems = Arrays.asList(
                Material.NETHERITE_AXE,
                Material.NETHERITE_SWORD,
                Material.NETHERITE_HOE,
                Material.NETHERITE_SHOVEL,
                Material.NETHERITE_PICKAXE,
                Material.NETHERITE_HELMET,
                Material.NETHERITE_CHESTPLATE,
                Material.NETHERITE_LEGGINGS,
                Material.NETHERITE_BOOTS,
                Material.NETHERITE_UPGRADE_SMITHING_TEMPLATE
        );


        // A missing key reads as false, so netherite is stripped unless the config turns it on.
        // removeIf edits the event's loot list in place, and that list is what gets generated.
        if (!config.getBoolean("netheriteEnabled"))
            e.getLoot().removeIf(item -> netheriteItems.contains(item.getType()));
    }
}
