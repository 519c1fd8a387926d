/*
 * Bukkit event pairing one player with a list of model names. The list is stored by reference and
 * returned as is by getModelName, and the static HandlerList is shared across all instances.
 */
package ltd.icecold.orangeengine.api.event;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 此事件代表插件将指定模型文件发送给了指定的客户端
 */
public class ClientRegisterModelPostEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private Player player;

    private List<String> modelName;

    public ClientRegisterModelPostEvent(Player player,List<String> modelName) {
        this.player = player;
        this.modelName = modelName;
    }

    public Player getPlayer() {
        return player;
    }

    public List<String> getModelName() {
        return modelName;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
