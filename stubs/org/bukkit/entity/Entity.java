// Stand-in for the Bukkit API, which no reachable registry serves: an entity in the world.
package org.bukkit.entity;

public interface Entity {
}
