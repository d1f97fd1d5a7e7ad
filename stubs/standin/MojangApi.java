// Stand-in for Mojang's profile API and session server.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MojangApi {
    /** Players file: a line a player: name, id, skin address if any. */
    public static HttpServer start(int port, Path players, int requestLimit) throws IOException {
        List<String> lines = Files.readAllLines(players);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean byName = path.startsWith("/users/");
            String key = path.substring(path.lastIndexOf('/') + 1);
            String[] player = lines.stream().map(line -> line.split(" "))
                    .filter(fields -> byName ? fields[0].equalsIgnoreCase(key) : fields[1].equals(key))
                    .findFirst().orElse(null);
            // The count never resets, unlike Mojang's limit, which applies per time window.
            int status = requests.incrementAndGet() > requestLimit ? 429 : player != null ? 200 : byName ? 404 : 204;
            // The textures value is the bare skin address, whereas Mojang's session server sends
            // Base64-encoded JSON.
            byte[] body = (status != 200 ? "" : "{\"id\":\"" + player[1] + "\",\"name\":\"" + player[0]
                    + (byName ? "\"}" : "\",\"properties\":[" + (player.length < 3 ? ""
                    : "{\"name\":\"textures\",\"value\":\"" + player[2] + "\"}") + "]}")).getBytes();
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : Integer.MAX_VALUE);
    }
}
