// Stand-in for the Bukkit API, which no reachable registry serves: a player's client on the server.
package org.bukkit.entity;

import org.bukkit.plugin.Plugin;

public interface Player extends Entity {

    String getName();

    /** Sends the client a plug-in message; the server refuses a channel that the plug-in did not register. */
    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
