package dev.Dalnerix.piglysCombatTweaks;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: writes the default config.yml and registers the six listeners.
 */
public class PiglysCombatTweaks extends JavaPlugin {

    @Override
    public void onEnable() {
        // The listeners read config.yml as they are created, so it is written first.
        saveDefaultConfig();
        PluginManager pluginManager = Bukkit.getPluginManager();
        // Each listener gets this plugin to reach its config; a listener left out of this list is
        // never handed an event.
        pluginManager.registerEvents(new EntityDamagedListener(this), this);
        pluginManager.registerEvents(new EatFoodListener(this), this);
        pluginManager.registerEvents(new ItemCooldownListener(this), this);
        pluginManager.registerEvents(new PlayerDeathListener(this), this);
        pluginManager.registerEvents(new PlayerDisconnectListener(this), this);
        pluginManager.registerEvents(new LootGenerationListener(this), this);
    }
}
