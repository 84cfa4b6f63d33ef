// Stand-in for the Paper server's API (not served here).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** The running server's plugin manager and name bans. */
public final class Bukkit {
    static PluginManager pluginManager;
    static BanList nameBans;

    /** Called by the console as the server starts: no plugin and no ban yet. */
    public static void start() {
        pluginManager = new PluginManager();
        nameBans = new BanList();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Type ignored: only name bans exist.
     */
    public static BanList getBanList(BanList.Type type) {
        return nameBans;
    }
}
