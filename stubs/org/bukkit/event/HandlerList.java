// Stand-in for the Bukkit API, which no reachable registry serves: the listeners of one kind of event.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HandlerList {

    private static final List<HandlerList> allLists = new ArrayList<>();

    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public HandlerList() {
        allLists.add(this);
    }

    /**
     * Registration order, unlike Bukkit's priority order.
     */
    public void register(Consumer<Event> listener) {
        listeners.add(listener);
    }

    public List<Consumer<Event>> getRegisteredListeners() {
        return listeners;
    }

    public static void unregisterAll() {
        allLists.forEach(list -> list.listeners.clear());
    }
}
