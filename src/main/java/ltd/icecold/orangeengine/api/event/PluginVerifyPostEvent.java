/*
 * Bukkit event with no payload of its own; getHandlers and getHandlerList both return the one
 * static HandlerList.
 */
package ltd.icecold.orangeengine.api.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginVerifyPostEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    public static int counter;

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
