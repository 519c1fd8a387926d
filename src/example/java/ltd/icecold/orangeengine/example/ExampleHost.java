package ltd.icecold.orangeengine.example;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.StandardMessenger;

/**
 * The example host. The Minecraft server is not rebuilt, so this does its part on the stand-in in stubs/: it readies
 * the stand-in, enables the plug-in that plugin.yml names with the data folder given on the command line, and puts a
 * player online who prints each message that it receives.
 */
public final class ExampleHost {

    public static void main(String[] args) throws Exception {
        // Clears online players and all listeners, so an earlier run in this JVM leaves nothing
        // behind.
        Bukkit.ready();
        // The data folder is the first argument, or the working directory when none is given.
        JavaPlugin.enable(new File(args.length > 0 ? args[0] : "."));
        // Joins after enable, so the plug-in's join listener is registered and sends this player
        // the models.
        Bukkit.join(new ExamplePlayer("Steve", message -> System.out.println("Steve <- " + message)));
    }

    /** A player on the example host, who hands on the text of each plug-in message that the server lets through. */
    public static final class ExamplePlayer implements Player {

        private final UUID uniqueId = UUID.randomUUID();

        private final String name;

        private final Consumer<String> receiver;

        public ExamplePlayer(String name, Consumer<String> receiver) {
            this.name = name;
            this.receiver = receiver;
        }

        @Override
        public UUID getUniqueId() {
            return uniqueId;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendPluginMessage(Plugin source, String channel, byte[] message) {
            // Checked before delivery: a message the messenger rejects, such as one on a channel
            // the source has not registered, throws and never reaches the receiver.
            StandardMessenger.validatePluginMessage(Bukkit.getMessenger(), source, channel, message);
            // Decoded as UTF-8, the encoding that send uses.
            receiver.accept(new String(message, StandardCharsets.UTF_8));
        }
    }
}
