// Stand-in for the Bukkit server API and for the server that hosts the plug-in: it loads the
// plug-ins in ./plugins, then reads console lines (join NAME, op NAME, NAME: /command, command,
// stop) from standard input. Not a game server: players are names that print what they receive.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class with a public constructor here, while org.bukkit.Server in Bukkit is an interface that
 * the server implements.
 */
public class Server {

    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        console = new ConsoleCommandSender(out);
        // Each new Server replaces the static one, so every test run starts fresh.
        // Bukkit.setServer refuses a second server.
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.command(line);
        }
        server.stop();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Loads the plug-in whose plugin.yml and classes the loader holds, and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> declared = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).entrySet()) {
            Object usage = entry.getValue() == null ? null : ((Map<String, Object>) entry.getValue()).get("usage");
            declared.put(entry.getKey().toLowerCase(), new PluginCommand(usage == null ? "" : usage.toString()));
        }
        commands.putAll(declared);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString())
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), declared,
                loader.getResource("config.yml"));
        plugins.add(plugin);
        // The plug-in is enabled as soon as it is loaded, with no onLoad call first as Bukkit
        // makes.
        plugin.onEnable();
    }

    /** Runs one console line other than stop. */
    public void command(String line) {
        String[] words = line.trim().split(" +", 2);
        int chat = line.indexOf(": /");
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], out));
        } else if (words[0].equals("op")) {
            players.get(words[1]).setOp(true);
        } else if (chat > 0) {
            dispatch(players.get(line.substring(0, chat).trim()), line.substring(chat + 3));
        } else {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }
}
