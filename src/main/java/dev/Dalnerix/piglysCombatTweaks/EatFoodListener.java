/*
 * Limits golden apple eating during a fight, using the combat_data.yml file that the damage
 * listener writes. A player is in combat while their last recorded hit time plus combatEndDelay
 * seconds is still in the future. During that window each golden apple raises a per-player
 * counter. Once the next apple would pass maxGoldenApplesPerFight, eating it is cancelled. The
 * damage listener resets the counter to 0 when a new fight begins.
 */
package dev.Dalnerix.piglysCombatTweaks;

import java.io.File;
import java.io.IOException;
import java.time.Instant;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.plugin.Plugin;

public class EatFoodListener implements Listener {
    Plugin plugin;
    File dataFile;


    /**
     * Read once at construction, so later edits to config.yml are not seen by this listener.
     */
    YamlConfiguration config;

    public EatFoodListener(Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        dataFile = new File(plugin.getDataFolder(), "combat_data.yml");
        config = YamlConfiguration.loadConfiguration(configFile);

    }

    @EventHandler
    public void onEatFood(PlayerItemConsumeEvent e) throws IOException {
        if (e.getItem().getType() != Material.GOLDEN_APPLE) return;

        // Reloaded on every event because other listeners write the same file.
        YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        if (data.getString("combat.lastHits." + e.getPlayer().getName()) != null &&
                Instant.parse(data.getString("combat.lastHits." + e.getPlayer().getName())).plusSeconds(config.getLong("combatEndDelay"))
                        .isAfter(Instant.now())) {

            // A missing count reads as 0. With a limit of 2 and 2 apples used, 2 + 1 > 2, so the
            // third apple is blocked.
            if (data.getInt("combat.goldenApplesUsed." + e.getPlayer().getName()) + 1 > config.getInt("maxGoldenApplesPerFight")) {
                            e.setCancelled(true);
                            e.getPlayer().sendActionBar(Component.text("§cYou have reached the golden apple limit for this fight."));
                        } else {
                            data.set("combat.goldenApplesUsed." + e.getPlayer().getName(), data.getInt("combat.goldenApplesUsed." + e.getPlayer().getName()) + 1);
                            // Without this save the next reload would lose the increment.
                            data.save(dataFile);
                        }
        }
    }
}
