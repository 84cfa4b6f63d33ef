// Stand-in for the Paper server's API, which no registry here serves.
package org.bukkit.event;

/**
 * Something that happens on the server and is handed to the listeners.
 */
public abstract class Event {
}
