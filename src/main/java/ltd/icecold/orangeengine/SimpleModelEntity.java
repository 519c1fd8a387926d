/*
 * Keeps one entity's model state and pushes every change to clients as JSON plugin messages
 * through the manager's send. The state has three parts: extraData, sent as settings;
 * boneExtraData, sent as bones; and a private copy of the model's default animations. Setters
 * change one field and call update, which binds each online player with UPDATE and returns this
 * for chaining. setModel binds with ADD, either to one player or to every online player. Each bind
 * sends one message and then fires a ClientBindEntityModelEvent for that player.
 */
package ltd.icecold.orangeengine;

import com.google.common.base.Strings;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ltd.icecold.orangeengine.api.data.bone.ExtraBoneData;
import ltd.icecold.orangeengine.api.data.entity.EntityExtraData;
import ltd.icecold.orangeengine.api.data.model.AnimationType;
import ltd.icecold.orangeengine.api.data.model.ModelBoundingBox;
import ltd.icecold.orangeengine.api.data.model.ModelData;
import ltd.icecold.orangeengine.api.data.model.ModelDefaultAnimation;
import ltd.icecold.orangeengine.api.event.ClientBindEntityModelEvent;
import ltd.icecold.orangeengine.api.event.ClientPlayAnimationPostEvent;
import ltd.icecold.orangeengine.api.event.EntityStatus;
import ltd.icecold.orangeengine.api.model.ModelEntity;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * 一个实体的模型, 其配置, 各骨骼的配置和此实体自己的默认动画; 每次更改都会发送给在线的客户端
 */
final class SimpleModelEntity implements ModelEntity {

    /**
     * The manager whose send writes every message and whose catalogue resolves model names.
     */
    private final SimpleModelManager manager;

    private final UUID uuid;

    private final EntityExtraData extraData = new EntityExtraData();

    private final Map<String, ExtraBoneData> boneExtraData = new HashMap<>();

    private ModelData modelData;

    private ModelDefaultAnimation animation;

    SimpleModelEntity(SimpleModelManager manager, UUID uuid, ModelData modelData) {
        this.manager = manager;
        this.uuid = uuid;
        // this.modelData is still null here, so use always copies the defaults; a null modelData
        // would fail on modelData.animation.
        use(modelData);
    }

    /** 使用此模型, 换用新模型时复制其默认动画 */
    private void use(ModelData modelData) {
        // The comparison is by identity. Re-using the same ModelData keeps any setDefaultState
        // changes, while switching model resets them: idle set to hover survives setModel(player)
        // but not setModel of another model.
        if (modelData != this.modelData) {
            this.modelData = modelData;
            ModelDefaultAnimation defaults = modelData.animation;
            // A copy, so setDefaultState edits this entity only and never the loaded model's
            // defaults.
            animation = new ModelDefaultAnimation(defaults.idle, defaults.walk, defaults.jump, defaults.death);
        }
    }

    /** 没有指定客户端时发送给所有在线玩家 */
    private static Collection<? extends Player> receivers(Player player) {
        return player == null ? Bukkit.getOnlinePlayers() : List.of(player);
    }

    /**
     * Sends one message per player carrying the full state, then fires the event.
     * removeModelEntity also calls this with REMOVE after the entity has left the manager's map.
     */
    void bind(Player player, EntityStatus status) {
        manager.send(player, "type", "bind", "entity", uuid, "status", status, "model", modelData.modelName,
                "settings", extraData, "bones", boneExtraData, "animation", animation);
        Bukkit.getPluginManager().callEvent(new ClientBindEntityModelEvent(player, uuid, modelData, status));
    }

    private ModelEntity update() {
        // Every online player gets the full state again, not only those bound before.
        Bukkit.getOnlinePlayers().forEach(player -> bind(player, EntityStatus.UPDATE));
        return this;
    }

    /**
     * Replaces only the first occurrence, in place: [hat, hat] with hat to crown becomes [crown,
     * hat]. An unknown bone gives the empty default list, whose indexOf is -1, so nothing is
     * written or sent and the result is false.
     */
    boolean replaceSubModel(String boneName, String modelFromName, String modelToName) {
        List<String> subModels = extraData.subModelBone.getOrDefault(boneName, Collections.emptyList());
        int index = subModels.indexOf(modelFromName);
        if (index < 0) {
            return false;
        }
        subModels.set(index, modelToName);
        update();
        return true;
    }

    @Override
    public ModelEntity setModel() {
        // Re-sends the current model to every online player as ADD; defaults are kept since use
        // sees the same object.
        return setModel(null, modelData);
    }

    @Override
    public ModelEntity setModel(Player player) {
        // Binds the current model for that one player only; the manager's join handler calls this
        // for each entity.
        return setModel(player, modelData);
    }

    @Override
    public ModelEntity setModel(ModelData modelData) {
        return setModel(null, modelData);
    }

    @Override
    public ModelEntity setModel(String modelName) {
        return setModel(null, modelName);
    }

    @Override
    public ModelEntity setModel(Player player, String modelName) {
        ModelData modelData = manager.getModelDataByName(modelName);
        // An unknown name changes nothing and sends nothing, and returns this rather than null.
        return modelData == null ? this : setModel(player, modelData);
    }

    @Override
    public ModelEntity setModel(Player player, ModelData modelData) {
        // The model changes for everyone at once, but only the chosen receivers are told here;
        // other players learn of it on their next bind.
        use(modelData);
        receivers(player).forEach(receiver -> bind(receiver, EntityStatus.ADD));
        return this;
    }

    @Override
    public ModelEntity playAnimation(String animationName) {
        return playAnimation(null, animationName);
    }

    @Override
    public ModelEntity playAnimation(Player player, String animationName) {
        // Null or empty falls back to this entity's own idle default, which setDefaultState may
        // have changed from the model's.
        String name = Strings.isNullOrEmpty(animationName) ? animation.idle : animationName;
        for (Player receiver : receivers(player)) {
            // Message before event, per receiver, so a listener runs after that player's message
            // has gone out.
            manager.send(receiver, "type", "animation", "entity", uuid, "animation", name);
            Bukkit.getPluginManager().callEvent(new ClientPlayAnimationPostEvent(receiver, uuid, name));
        }
        return this;
    }

    @Override
    public ModelEntity addBoneExtraData(String boneName, ExtraBoneData data) {
        // Replaces any earlier data for the bone.
        boneExtraData.put(boneName, data);
        return update();
    }

    @Override
    public ModelEntity removeBoneExtraData(String boneName) {
        boneExtraData.remove(boneName);
        return update();
    }

    @Override
    public ModelEntity setDefaultState(AnimationType status, String animationName) {
        // Each case writes one field of the entity's copy, and the loaded model's defaults are
        // left alone.
        switch (status) {
            case IDLE -> animation.idle = animationName;
            case WALK -> animation.walk = animationName;
            case JUMP -> animation.jump = animationName;
            case DEATH -> animation.death = animationName;
        }
        return update();
    }

    @Override
    public ModelEntity setVisible(boolean visible) {
        extraData.visible = visible;
        return update();
    }

    @Override
    public ModelEntity overwriteBoundingBox(boolean overwrite) {
        extraData.overwriteHitBox = overwrite;
        return update();
    }

    @Override
    public ModelEntity setBoundingBox(double width, double height) {
        extraData.boundingBox = new ModelBoundingBox(width, height);
        return update();
    }

    @Override
    public ModelEntity setLockYaw(float yaw) {
        extraData.yaw = yaw;
        return update();
    }

    @Override
    public ModelEntity setLockPitch(float pitch) {
        extraData.pitch = pitch;
        return update();
    }

    @Override
    public ModelEntity unlockYaw(boolean locked) {
        extraData.lockYaw = locked;
        return update();
    }

    @Override
    public ModelEntity unlockPitch(boolean locked) {
        extraData.lockPitch = locked;
        return update();
    }

    @Override
    public ModelEntity boneColor(String bone, int red, int green, int blue, int alpha) {
        // new Color throws IllegalArgumentException for a component outside 0..255, before
        // anything is stored or sent. The manager's serializer writes the colour as one ARGB int.
        extraData.color.put(bone, new Color(red, green, blue, alpha));
        return update();
    }

    @Override
    public ModelEntity addSubModel(String boneName, String subModelName) {
        // Creates the bone's list on first use; duplicates are appended, not merged.
        extraData.subModelBone.computeIfAbsent(boneName, bone -> new ArrayList<>()).add(subModelName);
        return update();
    }

    @Override
    public ModelEntity removeSubModel(String boneName, String subModelName) {
        // Removes the first equal name only. An unknown bone leaves the map unchanged, yet the
        // update is still sent.
        extraData.subModelBone.getOrDefault(boneName, Collections.emptyList()).remove(subModelName);
        return update();
    }

    @Override
    public ModelEntity inactive(String boneName) {
        // Keeps any existing data for the bone and only clears visible; a new entry starts visible
        // and is then hidden.
        boneExtraData.computeIfAbsent(boneName, bone -> new ExtraBoneData()).visible = false;
        return update();
    }

    @Override
    public ExtraBoneData getBoneExtraData(String boneName) {
        // Returns the live object or null; changes made to it reach clients only with the next
        // update.
        return boneExtraData.get(boneName);
    }

    @Override
    public UUID getEntityUUID() {
        return uuid;
    }

    @Override
    public ModelData getModelData() {
        return modelData;
    }

}
