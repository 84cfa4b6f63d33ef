/*
 * Ends combat when a player dies mid-fight. It sets the dead player's last hit to the epoch so the
 * other listeners see them out of combat. It then removes them from each opponent's list and ends
 * combat for any opponent left with no one. Nothing happens if the player was not in combat when
 * they died.
 */
package dev.Dalnerix.piglysCombatTweaks;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.Plugin;

public class PlayerDeathListener implements Listener {
    Plugin plugin;
    File dataFile;

    YamlConfiguration config;

    public PlayerDeathListener(Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        dataFile = new File(plugin.getDataFolder(), "combat_data.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) throws IOException {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);
        String entityString = data.getString("combat.lastHits." + e.getPlayer().getName());

        // This branch runs only while the player is in combat.
        if (entityString != null && Instant.parse(entityString).plusSeconds(config.getLong("combatEndDelay")).isAfter(Instant.now())) {
            // The epoch plus combatEndDelay is long past, so combat ends without the key being
            // deleted.
            data.set("combat.lastHits." + e.getPlayer().getName(), Instant.EPOCH.toString());

            // remove the player from the player's combat log

            List<String> inCombatWith = data.getStringList("combat.with." + e.getPlayer().getName());

            // Example: A fought B and C, and B also fought D. When A dies, B's list becomes [D]
            // and B stays in combat. C's list becomes empty, so C's last hit is set to the epoch.
            for (String p : inCombatWith) {
                List<String> combatWith = data.getStringList("combat.with." + p);
                combatWith.remove(e.getPlayer().getName());
                data.set("combat.with." + p, combatWith);


                if (combatWith.isEmpty()) {
                    data.set("combat.lastHits." + p, Instant.EPOCH.toString());
                }
            }

            data.save(dataFile);
        }
    }

}
