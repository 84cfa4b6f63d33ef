// Stand-in for the Paper server's API (not served here).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** One entity damages another. */
public class EntityDamageByEntityEvent extends Event {
    Entity damager;
    Entity entity;

    public EntityDamageByEntityEvent(Entity damager, Entity entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }
}
