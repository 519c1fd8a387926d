// Stand-in for the Bukkit API, which no reachable registry serves: an entity in the world.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {

    /**
     * Bukkit's Entity has many more methods; with only this one, a lambda can serve as an Entity.
     */
    UUID getUniqueId();
}
