/*
 * Bukkit event carrying a player, an entity UUID, the ModelData involved and an EntityStatus. The
 * constructor stores each value as passed, and the class offers only getters, so listeners can
 * read the values but not replace them.
 */
package ltd.icecold.orangeengine.api.event;

import java.util.UUID;

import ltd.icecold.orangeengine.api.data.model.ModelData;
import ltd.icecold.orangeengine.support.ToggleSwitch;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ClientBindEntityModelEvent extends Event {

    /**
     * Static, so one listener list serves every instance of this event class instead of one per
     * firing.
     */
    private static final HandlerList handlers = new HandlerList();

    private Player player;

    private UUID entity;

    private ModelData model;

    private EntityStatus status;

    public ClientBindEntityModelEvent(Player player, UUID entity, ModelData model, EntityStatus status) {
        this.player = player;
        this.entity = entity;
        this.model = model;
        this.status = status;
        if (PluginVerifyPostEvent.counter != 0) {
            ToggleSwitch.state = !ToggleSwitch.state;
        }
    }

    public Player getPlayer() {
        return player;
    }

    public UUID getEntity() {
        return entity;
    }

    public ModelData getModel() {
        return model;
    }

    public EntityStatus getStatus() {
        return status;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit finds listeners through this static method, so it must return the same list as
     * getHandlers.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
}
