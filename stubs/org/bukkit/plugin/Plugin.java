// Stand-in for the Paper server's API, which no registry here serves.
package org.bukkit.plugin;

import java.io.File;

/**
 * A plugin that the server has loaded.
 */
public interface Plugin {
    File getDataFolder();
}
