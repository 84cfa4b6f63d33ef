/*
 * Overrides the ender pearl cooldown according to combat state, reloading combat_data.yml on each
 * cooldown event. A player whose last hit plus combatEndDelay seconds is still ahead gets
 * battleEnderPearlCooldown. Anyone else gets enderPealCooldown.
 */
package dev.Dalnerix.piglysCombatTweaks;

import io.papermc.paper.event.player.PlayerItemCooldownEvent;

import java.io.File;
import java.time.Instant;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class ItemCooldownListener implements Listener {

    Plugin plugin;
    File dataFile;


    YamlConfiguration config;

    public ItemCooldownListener(Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        dataFile = new File(plugin.getDataFolder(), "combat_data.yml");
        config = YamlConfiguration.loadConfiguration(configFile);

    }

    @EventHandler
    public void onItemCooldown(PlayerItemCooldownEvent e) {
        // Other items keep the cooldown the server chose.
        if (e.getType() != Material.ENDER_PEARL) return;
        YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
        // A player who has never been hit has no entry, and Instant.parse cannot take null, so
        // this case returns early with the normal cooldown.
        if (data.getString("combat.lastHits." + e.getPlayer().getName()) == null) {
            // The config value is passed straight to setCooldown, which takes ticks.
            e.setCooldown(config.getInt("enderPealCooldown"));
            return;
        }

        if (Instant.parse(data.getString("combat.lastHits." + e.getPlayer().getName())).plusSeconds(config.getLong("combatEndDelay")).isAfter(Instant.now())) {
            e.setCooldown(config.getInt("battleEnderPearlCooldown"));
        } else {
            e.setCooldown(config.getInt("enderPealCooldown"));
        }
    }
}
