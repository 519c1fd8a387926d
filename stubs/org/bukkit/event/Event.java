// Stand-in for the Bukkit API, which no reachable registry serves: the base of every event.
package org.bukkit.event;

public abstract class Event {

    public abstract HandlerList getHandlers();
}
