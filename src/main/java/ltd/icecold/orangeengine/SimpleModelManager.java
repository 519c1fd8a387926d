/*
 * Loads the model catalogue once at construction from the data folder's models directory, keeps
 * the entities that carry a model, and sends JSON plugin messages to clients. Each file becomes a
 * ModelFile keyed by its name without .json, in sorted file order, and the names are announced in
 * a ParseModelFileEvent. A joining player first receives the whole catalogue; then a
 * ClientRegisterModelPostEvent fires; then every entity binds to that player. Entities are
 * created, switched and removed here, while SimpleModelEntity formats each bind or update and
 * calls back into send.
 */
package ltd.icecold.orangeengine;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import ltd.icecold.orangeengine.api.data.model.ModelData;
import ltd.icecold.orangeengine.api.event.ClientRegisterModelPostEvent;
import ltd.icecold.orangeengine.api.event.EntityStatus;
import ltd.icecold.orangeengine.api.event.ParseModelFileEvent;
import ltd.icecold.orangeengine.api.model.ModelEntity;
import ltd.icecold.orangeengine.api.model.ModelManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * 加载数据文件夹中 models/&lt;name&gt;.json 的模型, 管理实体的模型, 并以 JSON 文本的插件消息通知客户端
 */
public final class SimpleModelManager implements ModelManager, Listener {

    /**
     * Colours go out as one int from getRGB, with alpha in the top byte: opaque red (255, 0, 0,
     * 255) becomes 0xFFFF0000, that is -65536.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Color.class, (JsonSerializer<Color>) (color, type, context) -> new JsonPrimitive(color.getRGB()))
            .create();

    private final Plugin plugin;

    /**
     * Insertion order follows the sorted files, so catalogue messages and name lists keep that
     * order.
     */
    private final Map<String, ModelFile> models = new LinkedHashMap<>();

    /**
     * Insertion order decides the order in which a joining player receives entity binds.
     */
    private final Map<UUID, SimpleModelEntity> entities = new LinkedHashMap<>();

    SimpleModelManager(JavaPlugin plugin) {
        this.plugin = plugin;
        File[] files = new File(plugin.getDataFolder(), "models").listFiles((dir, name) -> name.endsWith(".json"));
        // listFiles gives null when the folder is missing or cannot be listed; an empty array then
        // loads no models.
        files = Objects.requireNonNullElse(files, new File[0]);
        // Sorting fixes the load order, and so ParseModelFileEvent's list, independently of the
        // file system: ghost comes before golem.
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                ModelFile model = GSON.fromJson(reader, ModelFile.class);
                // The name comes from the file, not the JSON: ghost.json becomes ghost.
                model.modelName = file.getName().substring(0, file.getName().length() - ".json".length());
                models.put(model.modelName, model);
            } catch (IOException e) {
                // A read failure aborts construction, and with it onEnable.
                throw new UncheckedIOException(e);
            }
        }
        // Handlers get a copy of the names, so changing it leaves the catalogue as it was.
        Bukkit.getPluginManager().callEvent(new ParseModelFileEvent(new ArrayList<>(models.keySet())));
    }

    /**
     * 模型文件: ModelData 的字段, 以及模型可播放的动画和各骨骼的点 (以方块为单位)
     */
    static final class ModelFile extends ModelData {
        /**
         * These defaults stand when the JSON omits the keys, because Gson runs this no-argument
         * constructor before filling fields.
         */
        List<String> animations = List.of();
        /**
         * getBoneVector reads each point as x, y, z, so every point needs at least three numbers.
         */
        Map<String, List<double[]>> bones = Map.of();

        ModelFile() {
            super(null, null, null);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The catalogue goes first, so the client knows every model before any bind names one.
        send(player, "type", "models", "models", models);
        Bukkit.getPluginManager().callEvent(new ClientRegisterModelPostEvent(player, new ArrayList<>(models.keySet())));
        // Each entity binds with ADD to this player only, in the order the entities were added.
        entities.values().forEach(entity -> entity.setModel(player));
    }

    /**
     * 以 JSON 文本向客户端发送插件消息
     *
     * @param keysAndValues 依次为消息的键和值
     */
    void send(Player player, Object... keysAndValues) {
        Map<String, Object> message = new LinkedHashMap<>();
        // Arguments are read in pairs, key then value: an odd count throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException. A
        // repeated key keeps its first position but takes the later value. LinkedHashMap preserves
        // key order in the JSON, for example type, entity, animation.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        player.sendPluginMessage(plugin, OrangeEngine.CHANNEL, GSON.toJson(message).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public ModelEntity getModelEntity(UUID uuid) {
        return entities.get(uuid);
    }

    @Override
    public List<ModelEntity> getAllEntityByModel(String modelName) {
        // modelName must not be null; the result is a new list in insertion order.
        return entities.values().stream()
                .filter(entity -> modelName.equals(entity.getModelData().modelName))
                .collect(Collectors.toList());
    }

    @Override
    public ModelEntity addNewModelEntity(UUID uuid, ModelData modelData) {
        // An existing entity is kept and switched to modelData. Either way, every online player
        // then receives an ADD, even when the model is unchanged.
        return entities.computeIfAbsent(uuid, key -> new SimpleModelEntity(this, key, modelData)).setModel(modelData);
    }

    @Override
    public ModelEntity addNewModelEntity(UUID uuid, String modelName) {
        ModelData modelData = models.get(modelName);
        // An unknown name adds nothing and returns null.
        return modelData == null ? null : addNewModelEntity(uuid, modelData);
    }

    @Override
    public void removeModelEntity(UUID uuid, boolean hide) {
        SimpleModelEntity entity = entities.remove(uuid);
        // Without hide, the entity is only forgotten here and clients get no message. With hide,
        // the removed entity still binds REMOVE to every online player.
        if (entity != null && hide) {
            Bukkit.getOnlinePlayers().forEach(player -> entity.bind(player, EntityStatus.REMOVE));
        }
    }

    @Override
    public boolean changeModelPart(Entity entity, String modelName, String boneName, String modelFromName, String modelToName) {
        SimpleModelEntity modelEntity = entities.get(entity.getUniqueId());
        // Checked in order: the entity must exist, it must carry the named model, and
        // modelFromName must be on that bone. Only the last step changes state and sends an
        // update.
        return modelEntity != null && modelName.equals(modelEntity.getModelData().modelName)
                && modelEntity.replaceSubModel(boneName, modelFromName, modelToName);
    }

    @Override
    public ModelData getModelDataByName(String modelName) {
        return models.get(modelName);
    }

    @Override
    public Map<String, ModelData> getAllModelData() {
        // A read-only live view: it reflects the catalogue but rejects changes.
        return Collections.unmodifiableMap(models);
    }

    @Override
    public Map<UUID, ModelEntity> getModelEntityMap() {
        return Collections.unmodifiableMap(entities);
    }

    @Override
    public boolean isModelCacheExists(String modelName) {
        return models.containsKey(modelName);
    }

    @Override
    public Collection<Vector> getBoneVector(String modelName, String bone) {
        ModelFile model = models.get(modelName);
        // An unknown model or bone gives an empty result rather than null.
        List<double[]> points = model == null ? List.of() : model.bones.getOrDefault(bone, List.of());
        return points.stream().map(point -> new Vector(point[0], point[1], point[2])).collect(Collectors.toList());
    }

    @Override
    public List<String> getModelAnimations(String modelName) {
        ModelFile model = models.get(modelName);
        return model == null ? List.of() : model.animations;
    }

}
