// Stand-in for the Bukkit API, which no reachable registry serves: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;

    public final File getDataFolder() {
        return dataFolder;
    }

    public void onEnable() {
    }

    /** The host's part: creates the main class that plugin.yml names, gives it its data folder and enables it. */
    public static JavaPlugin enable(File dataFolder) throws Exception {
        Properties description = new Properties(); // reads plugin.yml's plain "key: value" lines
        try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
                .getDeclaredConstructor().newInstance();
        // Null during construction, unlike Bukkit, which sets it first.
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
        return plugin;
    }
}
