package com.syraVan.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in as the stand-in server does and runs its jobs through the server's console. */
class ClearchatTest {

    /**
     * The notice expected from the default config once the & codes become § and <player> becomes
     * alice.
     */
    private static final String NOTICE = "§aThe chat has been cleared by §ealice§a!";

    @TempDir
    File folder;

    /**
     * With JUnit's default per-method lifecycle each test gets a fresh, empty buffer, but both
     * runs within one test append to it.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** Starts a server in the test's folder with the plug-in loaded, then runs the console lines. */
    private void run(String... lines) throws Exception {
        Server server = new Server(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        for (String line : lines) {
            server.command(line);
        }
        // stop triggers onDisable, so anything the plug-in prints or saves there is in place
        // before the assertions read it.
        server.stop();
    }

    private List<String> printed() {
        return output.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
    }

    private List<String> received(String player) {
        String prefix = "[" + player + "] ";
        return printed().stream().filter(line -> line.startsWith(prefix))
                .map(line -> line.substring(prefix.length())).collect(Collectors.toList());
    }

    private static List<String> cleared(String notice) {
        // The exact sequence each player must receive for one clear: 291 blank lines followed by
        // the notice.
        List<String> lines = new ArrayList<>(Collections.nCopies(291, ""));
        lines.add(notice);
        return lines;
    }

    @Test
    void enableGreetsWritesTheDefaultConfigAndKeepsAnEditedNotice() throws Exception {
        run();
        // The first run has no players, so the greeting sent to the console is the whole output.
        assertEquals(List.of("§aClearChat developed by ExampleDev! 1.0 version"), printed());
        File config = new File(folder, "plugins/ClearChat/config.yml");
        assertEquals("clearMessageChat: '&aThe chat has been cleared by &e<player>&a!'",
                Files.readString(config.toPath()).trim());

        // Overwrites the saved file, so the second run must use this notice and must not replace
        // it with the default.
        Files.writeString(config.toPath(), "clearMessageChat: '&cWiped by <player>'\n");
        run("join alice", "op alice", "alice: /clearchat");
        assertEquals(cleared("§cWiped by alice"), received("alice"));
        assertTrue(Files.readString(config.toPath()).contains("Wiped by"));
    }

    @Test
    void operatorClearsEveryPlayersChatWithTheNoticeNamingThem() throws Exception {
        run("join alice", "join bob", "op alice", "alice: /clearchat");
        assertEquals(cleared(NOTICE), received("alice"));
        assertEquals(cleared(NOTICE), received("bob"));
    }

    @Test
    void playerWhoIsNotAnOperatorIsRefusedAlone() throws Exception {
        run("join alice", "join bob", "op alice", "bob: /clearchat");
        assertEquals(List.of("§cYou don't have the permissions to send this command!"), received("bob"));
        // The refusal goes only to the sender, and the operator receives nothing.
        assertEquals(List.of(), received("alice"));
    }

    @Test
    void consoleIsToldOnlyPlayersCanRunIt() throws Exception {
        run("join alice", "op alice", "clearchat");
        // Console messages carry no prefix, so they show up in printed() but never in received().
        assertEquals(List.of("§aClearChat developed by ExampleDev! 1.0 version",
                "§aOnly players can send this command!"), printed());
    }
}
