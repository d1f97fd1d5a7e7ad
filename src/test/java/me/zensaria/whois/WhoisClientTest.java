/*
 * Drives the mod end to end. start launches a local MojangApi server on a free port that reads
 * players from stubs/players.txt, points both lookup properties at it, and builds one Client whose
 * level holds three players. Each test types a line into that shared client and checks the text of
 * the last frame it drew. The server, the client and Minecraft's single screen and clipboard
 * persist across tests; stop shuts the server down and clears both properties.
 */
package me.zensaria.whois;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Client;
import standin.MojangApi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WhoisClientTest {
    static final String STEVE = "8667ba71-b85a-4004-af54-457a9734eed7";
    static final String SHOWN = "whois:textures/gui/player_viewer.png at 108,37\n"
            + "skin http://skins.test/steve\nName: Steve\nUUID: " + STEVE
            + "\nCopy username\nCopy UUID\nClose\n";
    static final Path PLAYERS = Path.of("stubs/players.txt");
    static HttpServer api;
    static Client client;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a port, and a limit of Integer.MAX_VALUE keeps 429 answers
        // from ever being sent.
        api = MojangApi.start(0, PLAYERS, Integer.MAX_VALUE);
        use(api);
        client = new Client("Alice", "alex", "Dan");
    }

    @AfterAll
    static void stop() {
        api.stop(0);
        System.clearProperty("whois.api");
        System.clearProperty("whois.sessionserver");
    }

    static void use(HttpServer server) {
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("whois.api", address);
        System.setProperty("whois.sessionserver", address);
    }

    static void assertShown(String line, String expected) throws InterruptedException {
        String drawn = client.type(line);
        // startsWith ignores the clipboard line, which type always appends at the end.
        assertTrue(drawn.startsWith(expected), drawn);
    }

    @Test
    void usernameLookupShowsTheProfile() throws Exception {
        assertShown("/whois username sTEVE", SHOWN);
    }

    @Test
    void uuidLookupShowsTheProfile() throws Exception {
        assertShown("/whois uuid " + STEVE, SHOWN);
    }

    @Test
    void buttonsCopyTheNameAndUuidAndClose() throws Exception {
        client.type("/whois username steve");
        assertTrue(client.type("click Copy username").endsWith("clipboard: Steve"));
        assertTrue(client.type("click Copy UUID").endsWith("clipboard: " + STEVE));
        // Close removes the screen, but the clipboard still holds the UUID copied just before.
        assertEquals("no screen\nclipboard: " + STEVE, client.type("click Close"));
    }

    @Test
    void tabCompletesTheLevelsPlayerNames() throws Exception {
        // Completion ignores case, so Alice and alex match A while Dan does not.
        assertShown("/whois username A\t", "Alice alex\n");
    }

    @Test
    void invalidUsernameOpensNoScreen() throws Exception {
        // This clears any screen an earlier test left, so "no screen" shows that this lookup
        // opened none.
        Minecraft.getInstance().setScreen(null);
        assertShown("/whois username bad-name", "Invalid username\nno screen\n");
    }

    @Test
    void failedLookupsShowTheirReasonInRed() throws Exception {
        String failed = "whois:textures/gui/player_viewer_empty.png at 108,37\nLookup failed: ";
        assertShown("/whois username nobody", failed + "No such player (RED)\n");
        assertShown("/whois username Alex", failed + "No connection (RED)\n");
        assertShown("/whois username Broken", failed + "Unreadable answer (RED)\n");
        // With a limit of 0, the first request already counts 1, which is above the limit, so the
        // lookup gets 429.
        HttpServer limited = MojangApi.start(0, PLAYERS, 0);
        use(limited);
        try {
            assertShown("/whois username Steve", failed + "Too many lookups (RED)\n");
        } finally {
            limited.stop(0);
            use(api);
        }
    }
}
