// Stand-in for the Bukkit API, which no reachable registry serves: registers each @EventHandler method in the
// HandlerList of the event that it takes, and calls every listener registered there for an event.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) {
                continue;
            }
            try {
                HandlerList handlers = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
                handlers.register(event -> {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                    }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(method + " takes no event", e);
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // A listener's exception propagates here, whereas Bukkit logs it and calls the rest.
        event.getHandlers().getRegisteredListeners().forEach(listener -> listener.accept(event));
    }
}
