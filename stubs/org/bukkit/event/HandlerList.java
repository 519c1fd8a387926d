// Stand-in for the Bukkit API, which no reachable registry serves: the listeners of one kind of event.
package org.bukkit.event;

public class HandlerList {
}
