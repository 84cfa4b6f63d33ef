// Stand-in for the Paper server's API (not served here).
package org.bukkit.plugin;

import java.io.File;

/** A plugin that the server has loaded. */
public interface Plugin {
    File getDataFolder();
}
