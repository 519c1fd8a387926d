// Stand-in for the Bukkit API, which no reachable registry serves: the outgoing channels that each plug-in registered.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class StandardMessenger implements Messenger {

    private final Map<Plugin, Set<String>> outgoing = new HashMap<>();

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.computeIfAbsent(plugin, key -> new HashSet<>()).add(channel);
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.getOrDefault(plugin, Set.of()).contains(channel);
    }

    /** What a server does before it sends a plug-in message: refuses a channel that the plug-in did not register. */
    public static void validatePluginMessage(Messenger messenger, Plugin source, String channel, byte[] message) {
        // Skips Bukkit's checks for null, oversized messages and disabled plug-ins.
        if (!messenger.isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin has not registered to send on channel " + channel);
        }
    }
}
