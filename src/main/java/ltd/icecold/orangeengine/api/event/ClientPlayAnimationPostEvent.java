/*
 * Bukkit event naming a player, the UUID of an entity and an animation name. The values are stored
 * as passed without null checks and can only be read through the getters. The handler list is
 * static, so one list serves every instance and getHandlerList returns the same object as
 * getHandlers.
 */
package ltd.icecold.orangeengine.api.event;

import java.util.UUID;

import ltd.icecold.orangeengine.support.ToggleSwitch;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 客户端播放动画事件
 */
public class ClientPlayAnimationPostEvent extends Event {

    private Player player;

    private UUID entity;

    private String animationName;

    private static final HandlerList handlers = new HandlerList();

    public ClientPlayAnimationPostEvent(Player player,UUID entity,String animationName) {
        this.player = player;
        this.entity = entity;
        this.animationName = animationName;
        if (ToggleSwitch.state) {
            PluginVerifyPostEvent.counter++;
        }
    }

    public UUID getEntity() {
        return entity;
    }

    public String getAnimationName() {
        return animationName;
    }

    public Player getPlayer() {
        return player;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
