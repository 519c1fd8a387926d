/*
 * Bukkit event holding only a list of model names, with no player; the list reference is returned
 * unchanged, and one static HandlerList serves every instance.
 */
package ltd.icecold.orangeengine.api.event;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ParseModelFileEvent extends Event {

    private List<String> parseModelNameList;

    private static final HandlerList handlers = new HandlerList();

    public ParseModelFileEvent(List<String> parseModelNameList) {
        this.parseModelNameList = parseModelNameList;
    }

    public List<String> getParseModelNameList() {
        return parseModelNameList;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
