// Stand-in for the Bukkit API, which no reachable registry serves: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
