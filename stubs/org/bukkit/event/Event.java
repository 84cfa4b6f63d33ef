// Stand-in for the Paper server's API (not served here).
package org.bukkit.event;

/** Something that happens on the server and is handed to the listeners. */
public abstract class Event {
}
