// Stand-in for the Bukkit API, which no reachable registry serves: the server's entry point. The Minecraft server is
// not rebuilt; a host readies this and puts players online.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.StandardMessenger;

public final class Bukkit {

    private static final List<Player> onlinePlayers = new ArrayList<>();

    private static final PluginManager pluginManager = new SimplePluginManager();

    private static final Messenger messenger = new StandardMessenger();

    public static Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(onlinePlayers);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Messenger getMessenger() {
        return messenger;
    }

    /** The host's part: a server with no player online and no listener registered. */
    public static void ready() {
        onlinePlayers.clear();
        HandlerList.unregisterAll();
    }

    /** The host's part: puts the player online and calls its join event. */
    public static void join(Player player) {
        // Bukkit itself has no join method; a server adds players and calls PlayerJoinEvent on its
        // own.
        onlinePlayers.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }
}
