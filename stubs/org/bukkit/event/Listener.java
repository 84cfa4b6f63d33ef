// Stand-in for the Paper server's API (not served here).
package org.bukkit.event;

/** A class whose @EventHandler methods take events. */
public interface Listener {
}
