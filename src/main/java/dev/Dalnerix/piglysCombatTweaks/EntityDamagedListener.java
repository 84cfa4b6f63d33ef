/*
 * Records player-versus-player combat in combat_data.yml, the file the apple, pearl, death and
 * quit listeners read. On each hit between two players it reloads the file. Either side whose last
 * hit is absent or older than combatEndDelay starts a new fight, which clears their apple count
 * and opponent list. Each player is then added to the other's opponent list, and both are stamped
 * with the same current time before saving. The other combat listeners compare against that
 * timestamp to decide whether a player is still in combat.
 */
package dev.Dalnerix.piglysCombatTweaks;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class EntityDamagedListener implements Listener {




    Plugin plugin;
    File dataFile;


    YamlConfiguration config;

    public EntityDamagedListener(Plugin plugin) {
        this.plugin = plugin;
        File configFile = new File(plugin.getDataFolder(), "config.yml");
        dataFile = new File(plugin.getDataFolder(), "combat_data.yml");
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    @EventHandler
    public void onEntityDamagedByEntity(EntityDamageByEntityEvent e) throws IOException {
        // Damage from entities that are not players is ignored and records nothing.
        if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
            YamlConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

            // Both old timestamps are read before either is rewritten, so the fight checks below
            // see the state from before this hit.
            String damagerString = data.getString("combat.lastHits." + e.getDamager().getName());
            String entityString = data.getString("combat.lastHits." + e.getEntity().getName());


            // A previous hit older than combatEndDelay means a new fight starts. The apple count
            // and opponent list are reset. A first-ever hit (null) starts a new fight too.
            if (entityString == null || Instant.parse(entityString).plusSeconds(config.getLong("combatEndDelay")).isBefore(Instant.now())){
                e.getEntity().sendActionBar(Component.text("You are in combat."));
                data.set("combat.goldenApplesUsed." + e.getEntity().getName(), 0);
                data.set("combat.with." + e.getEntity().getName(), List.of());
            }

            // Each player is checked on their own, so one player can start a new fight while the
            // other is still in an earlier one.
            if (damagerString == null || Instant.parse(damagerString).plusSeconds(config.getLong("combatEndDelay")).isBefore(Instant.now())){
                e.getDamager().sendActionBar(Component.text("You are in combat."));
                data.set("combat.goldenApplesUsed." + e.getDamager().getName(), 0);
                data.set("combat.with." + e.getDamager().getName(), List.of());
            }

            // getStringList gives an empty list for a missing key. The contains check keeps each
            // opponent name only once, however many hits land.
            List<String> entityInCombatWith = data.getStringList("combat.with." + e.getEntity().getName());
            if (!entityInCombatWith.contains(e.getDamager().getName())) {
                entityInCombatWith.add(e.getDamager().getName());
                data.set("combat.with." + e.getEntity().getName(), entityInCombatWith);
            }

            List<String> damagerInCombatWith = data.getStringList("combat.with." + e.getDamager().getName());
            if (!damagerInCombatWith.contains(e.getEntity().getName())) {
                damagerInCombatWith.add(e.getEntity().getName());
                data.set("combat.with." + e.getDamager().getName(), damagerInCombatWith);
            }

            // Both players get one shared instant, so their combat windows end at the same moment.
            String instant = Instant.now().toString();

            data.set("combat.lastHits." + e.getEntity().getName(), instant);
            data.set("combat.lastHits." + e.getDamager().getName(), instant);

            // A single save at the end writes every change made above.
            data.save(dataFile);
        }
    }
}
