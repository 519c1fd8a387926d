// Stand-in for the Bukkit API, which no reachable registry serves: a point or direction in space.
package org.bukkit.util;

public class Vector {
}
