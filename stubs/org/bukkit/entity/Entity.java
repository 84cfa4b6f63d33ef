// Stand-in for the Paper server's API (not served here).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;

/** An entity with a name; what it is sent on its action bar is kept in order. */
public class Entity implements Audience {
    String name;
    public final List<Component> actionBars = new ArrayList<>();

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Also kept for mobs, unlike Paper.
     */
    @Override
    public void sendActionBar(Component message) {
        actionBars.add(message);
    }
}
