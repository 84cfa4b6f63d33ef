// Stand-in for the Paper server's API, which no registry here serves.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods take events.
 */
public interface Listener {
}
