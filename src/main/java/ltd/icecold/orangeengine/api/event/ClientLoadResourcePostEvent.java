/*
 * Bukkit event fired for one player with two lists of resource names, loadResource and
 * allLoadResource. Both lists are kept by reference and handed back unchanged by their getters, so
 * a later change to a list the caller passed in shows through to listeners.
 */
package ltd.icecold.orangeengine.api.event;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 此事件代表插件已经向指定的客户端开始发送资源包
 */
public class ClientLoadResourcePostEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private Player player;

    private List<String> loadResource;

    private List<String> allLoadResource;

    public ClientLoadResourcePostEvent(Player player, List<String> loadResource, List<String> allLoadResource) {
        this.player = player;
        this.loadResource = loadResource;
        this.allLoadResource = allLoadResource;
    }

    public Player getPlayer() {
        return player;
    }

    public List<String> getAllLoadResource() {
        return allLoadResource;
    }

    public List<String> getLoadResource() {
        return loadResource;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Must return the same static list as getHandlers for Bukkit to register listeners.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

}
