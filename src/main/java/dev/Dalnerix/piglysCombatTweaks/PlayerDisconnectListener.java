/*
 * Punishes leaving during combat. On quit it reloads combat_data.yml and checks whether the
 * player's last hit plus combatEndDelay seconds is still ahead. If so, it kills the player and
 * adds a name ban that expires five minutes later. Players not in combat leave with no effect.
 */
package dev.Dalnerix.piglysCombatTweaks;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;

public class PlayerDisconnectListener implements Listener {
    Plugin plugin;
    File dataFile;

    YamlConfiguration config;

    public PlayerDisconnectListener(@NotNull Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        dataFile = new File(plugin.getDataFolder(), "combat_data.yml");
        config = YamlConfiguration.loadConfiguration(configFile);

    }

    @EventHandler
    public void onPlayerDisconnect(@NotNull PlayerQuitEvent e) throws IOException {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        if (data.getString("combat.lastHits." + e.getPlayer().getName()) != null &&
                Instant.parse(data.getString("combat.lastHits." + e.getPlayer().getName())).plusSeconds(config.getLong("combatEndDelay"))
                        .isAfter(Instant.now())) {
            e.getPlayer().setHealth(0);
            // 1000 * 60 * 5 = 300000 milliseconds, five minutes from now. The ban is keyed by name
            // and gives "Console" as its source.
            Bukkit.getBanList(BanList.Type.NAME).addBan(e.getPlayer().getName(), "Combat logging", new Date(System.currentTimeMillis() + 1000 * 60 * 5), "Console");
        }
    }
}
