/*
 * Checks the plug-in end to end on the example host: each test readies a fresh server, records
 * every plug-in event in one list, and enables the plug-in on the example folder. Players are
 * ExamplePlayers whose received JSON texts are parsed into per-player lists, so tests assert on
 * the last message and the last event. ParseModelFileEvent fires during enablement, so it is
 * always the first event. Each join then adds a models message and a ClientRegisterModelPostEvent
 * before anything else reaches that player.
 */
package ltd.icecold.orangeengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import ltd.icecold.orangeengine.api.data.model.AnimationType;
import ltd.icecold.orangeengine.api.event.ClientBindEntityModelEvent;
import ltd.icecold.orangeengine.api.event.ClientPlayAnimationPostEvent;
import ltd.icecold.orangeengine.api.event.ClientRegisterModelPostEvent;
import ltd.icecold.orangeengine.api.event.EntityStatus;
import ltd.icecold.orangeengine.api.event.ParseModelFileEvent;
import ltd.icecold.orangeengine.api.model.ModelEntity;
import ltd.icecold.orangeengine.api.model.ModelManager;
import ltd.icecold.orangeengine.example.ExampleHost.ExamplePlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OrangeEngineTest {

    /**
     * Holds events of all four registered types in firing order; each test runs on a new instance
     * and so gets a fresh list.
     */
    private final List<Event> events = new ArrayList<>();

    private final List<JsonObject> steveMessages = new ArrayList<>();

    private final List<JsonObject> alexMessages = new ArrayList<>();

    /**
     * The entity id that assertBound expects in every bind it checks.
     */
    private final UUID uuid = UUID.randomUUID();

    private ModelManager manager;

    // the host's part: a fresh server, the plug-in enabled on the example's models folder
    @BeforeEach
    void enable() throws Exception {
        // Clears players and handlers first; any handler registered before this would be wiped by
        // it.
        Bukkit.ready();
        ParseModelFileEvent.getHandlerList().register(events::add);
        ClientRegisterModelPostEvent.getHandlerList().register(events::add);
        ClientBindEntityModelEvent.getHandlerList().register(events::add);
        ClientPlayAnimationPostEvent.getHandlerList().register(events::add);
        // Enablement fires ParseModelFileEvent, recorded at index 0; the assertions expect ghost
        // and golem to load from here.
        JavaPlugin.enable(new File("example"));
        manager = OrangeEngine.getModelManager();
    }

    private Player join(String name, List<JsonObject> messages) {
        // Each received text must be a JSON object, as send always writes one.
        Player player = new ExamplePlayer(name, text -> messages.add(JsonParser.parseString(text).getAsJsonObject()));
        Bukkit.join(player);
        return player;
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Checks one bind from both ends, the JSON sent to the player and the
     * ClientBindEntityModelEvent fired for it, always for uuid and the ghost model.
     */
    private void assertBound(Player player, JsonObject message, Event called, EntityStatus status) {
        assertEquals("bind", message.get("type").getAsString());
        assertEquals(uuid.toString(), message.get("entity").getAsString());
        assertEquals(status.name(), message.get("status").getAsString());
        assertEquals("ghost", message.get("model").getAsString());
        ClientBindEntityModelEvent event = (ClientBindEntityModelEvent) called;
        assertSame(player, event.getPlayer());
        assertEquals(uuid, event.getEntity());
        assertEquals("ghost", event.getModel().modelName);
        assertEquals(status, event.getStatus());
    }

    @Test
    void loadsTheModelFilesAndCallsParseModelFileEvent() {
        // Sorted file order puts ghost before golem.
        assertEquals(List.of("ghost", "golem"), ((ParseModelFileEvent) events.get(0)).getParseModelNameList());
        assertEquals(1.9, manager.getModelDataByName("ghost").boundingBox.height);
        assertEquals("float", manager.getModelDataByName("ghost").animation.idle);
    }

    @Test
    void catalogueAnswersForLoadedModelsAndNothingForAnUnknownName() {
        assertEquals(Set.of("ghost", "golem"), manager.getAllModelData().keySet());
        assertTrue(manager.isModelCacheExists("golem"));
        assertFalse(manager.isModelCacheExists("dragon"));
        assertNull(manager.getModelDataByName("dragon"));
        // This is the model file's own animation list, returned as loaded.
        assertEquals(List.of("float", "drift", "rise", "fade", "wail"), manager.getModelAnimations("ghost"));
        assertTrue(manager.getModelAnimations("dragon").isEmpty());
        // Two head points, each shown as x,y,z by Vector and joined by the list's comma and space.
        assertEquals("[0.0,1.5,0.0, 0.0,1.9,0.0]", manager.getBoneVector("ghost", "head").toString());
        // A missing bone and an unknown model both give an empty collection.
        assertTrue(manager.getBoneVector("ghost", "wing").isEmpty());
        assertTrue(manager.getBoneVector("dragon", "head").isEmpty());
    }

    @Test
    void bindingAModelSendsEachOnlinePlayerAnAdd() {
        Player steve = join("Steve", steveMessages);
        Player alex = join("Alex", alexMessages);
        ModelEntity entity = manager.addNewModelEntity(uuid, "ghost");
        // The entity binds online players in join order, so Steve's event is second to last and
        // Alex's is last.
        assertBound(steve, last(steveMessages), events.get(events.size() - 2), EntityStatus.ADD);
        assertBound(alex, last(alexMessages), last(events), EntityStatus.ADD);
        assertSame(entity, manager.getModelEntity(uuid));
        assertEquals(List.of(entity), manager.getAllEntityByModel("ghost"));
        assertTrue(manager.getAllEntityByModel("golem").isEmpty());

        // An unknown name returns null; setModel with it sends nothing and keeps ghost.
        assertNull(manager.addNewModelEntity(UUID.randomUUID(), "dragon"));
        int sent = steveMessages.size();
        entity.setModel("dragon");
        assertEquals(sent, steveMessages.size());
        assertEquals("ghost", entity.getModelData().modelName);
    }

    @Test
    void aSetterSendsAnUpdateWithTheSettings() {
        Player steve = join("Steve", steveMessages);
        // addNewModelEntity sends an ADD, and the setter's update then sends an UPDATE, which
        // becomes the last message.
        manager.addNewModelEntity(uuid, "ghost").setVisible(false);
        assertBound(steve, last(steveMessages), last(events), EntityStatus.UPDATE);
        assertFalse(last(steveMessages).getAsJsonObject("settings").get("visible").getAsBoolean());
    }

    @Test
    void removingWithHideSendsARemoveAndWithoutSendsNothing() {
        Player steve = join("Steve", steveMessages);
        manager.addNewModelEntity(uuid, "ghost");
        // hide true binds REMOVE after the entity leaves the map.
        manager.removeModelEntity(uuid, true);
        assertBound(steve, last(steveMessages), last(events), EntityStatus.REMOVE);
        assertNull(manager.getModelEntity(uuid));

        UUID other = UUID.randomUUID();
        manager.addNewModelEntity(other, "ghost");
        int sent = steveMessages.size();
        // hide false only forgets the entity, so Steve's message count stays the same.
        manager.removeModelEntity(other, false);
        assertEquals(sent, steveMessages.size());
        assertTrue(manager.getModelEntityMap().isEmpty());
    }

    @Test
    void changeModelPartReplacesASubModelOnlyOnTheEntitysModelAndBone() {
        join("Steve", steveMessages);
        manager.addNewModelEntity(uuid, "ghost").addSubModel("head", "hat");
        // The lambdas implement Entity, whose one method getUniqueId supplies the id. There are
        // four misses: wrong model, absent source name, unknown bone and unknown entity. None of
        // them sends, so the last message still shows hat.
        assertFalse(manager.changeModelPart(() -> uuid, "golem", "head", "hat", "crown"));
        assertFalse(manager.changeModelPart(() -> uuid, "ghost", "head", "scarf", "crown"));
        assertFalse(manager.changeModelPart(() -> uuid, "ghost", "tail", "hat", "crown"));
        assertFalse(manager.changeModelPart(UUID::randomUUID, "ghost", "head", "hat", "crown"));
        assertEquals("[\"hat\"]", last(steveMessages).getAsJsonObject("settings")
                .getAsJsonObject("subModelBone").get("head").toString());

        // A hit replaces hat in place, and the resulting update carries crown.
        assertTrue(manager.changeModelPart(() -> uuid, "ghost", "head", "hat", "crown"));
        assertEquals("[\"crown\"]", last(steveMessages).getAsJsonObject("settings")
                .getAsJsonObject("subModelBone").get("head").toString());
    }

    @Test
    void playAnimationPlaysTheNameOrTheEntitysOwnIdleDefault() {
        Player steve = join("Steve", steveMessages);
        ModelEntity entity = manager.addNewModelEntity(uuid, "ghost");
        entity.playAnimation("wail");
        assertEquals("animation", last(steveMessages).get("type").getAsString());
        assertEquals("wail", last(steveMessages).get("animation").getAsString());
        ClientPlayAnimationPostEvent played = (ClientPlayAnimationPostEvent) last(events);
        assertSame(steve, played.getPlayer());
        assertEquals(uuid, played.getEntity());
        assertEquals("wail", played.getAnimationName());

        // setDefaultState changes only the entity's copy. The empty name then falls back to its
        // idle, hover, while the loaded ghost keeps float.
        entity.setDefaultState(AnimationType.IDLE, "hover").playAnimation("");
        assertEquals("hover", last(steveMessages).get("animation").getAsString());
        assertEquals("hover", ((ClientPlayAnimationPostEvent) last(events)).getAnimationName());
        assertEquals("float", manager.getModelDataByName("ghost").animation.idle);
    }

    @Test
    void aJoiningPlayerGetsTheModelsThenEachModelEntity() {
        // With nobody online yet, this binding reaches no one and fires no event.
        manager.addNewModelEntity(uuid, "ghost");
        Player steve = join("Steve", steveMessages);
        // On join the catalogue arrives first, then the entity's ADD: two messages in all, and the
        // events Parse, Register and Bind.
        assertEquals("models", steveMessages.get(0).get("type").getAsString());
        assertEquals(Set.of("ghost", "golem"), steveMessages.get(0).getAsJsonObject("models").keySet());
        ClientRegisterModelPostEvent registered = (ClientRegisterModelPostEvent) events.get(1);
        assertSame(steve, registered.getPlayer());
        assertEquals(List.of("ghost", "golem"), registered.getModelName());
        assertEquals(2, steveMessages.size());
        assertBound(steve, steveMessages.get(1), last(events), EntityStatus.ADD);
    }
}
