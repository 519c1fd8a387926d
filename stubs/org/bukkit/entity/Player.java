// Stand-in for the Bukkit API, which no reachable registry serves: a player's client on the server.
package org.bukkit.entity;

public interface Player extends Entity {
}
