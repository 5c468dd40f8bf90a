// Stand-in for the stories API server, which can't be reached here: a small HTTP server on this
// machine that serves the files of a folder (stubs/stories-api: the story 9.json and the fragment
// files it names). Run: java -cp stubs/target/classes storiesapi.StoriesApiServer [folder] [port]
package storiesapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

public final class StoriesApiServer {
    private StoriesApiServer() {
    }

    /** Starts serving the folder on the loopback address; port 0 takes a free one. */
    public static HttpServer start(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String name = file.getFileName().toString();
                exchange.getResponseHeaders().set("Content-Type",
                        name.endsWith(".json") ? "application/json" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream");
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(file, body);
                }
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** The base URL that the app's artis.api.url setting takes for a running server. */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args.length > 0 ? args[0] : "stubs/stories-api"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Stories API stand-in at " + baseUrl(server));
    }
}
