// Stand-in for the Bukkit API, which no reachable registry serves: a plug-in that the server loads.
package org.bukkit.plugin;

public interface Plugin {
}
