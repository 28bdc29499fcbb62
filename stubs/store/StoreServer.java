// Stand-in for the app store's details pages (the store is a server that can't be had here): an HTTP
// server on 127.0.0.1 that serves, for /...?id=PACKAGE, a page whose softwareVersion element holds the
// version it was started with for that package, and 404 for any other package.
// Start: java stubs/store/StoreServer.java PORT PACKAGE=VERSION...
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StoreServer {

    /** Starts serving on the given port (0 for any free one); versions maps package to version. */
    public static HttpServer start(int port, Map<String, String> versions) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = null;
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                if (parameter.startsWith("id=")) {
                    version = versions.get(parameter.substring(3));
                }
            }
            byte[] body = (version == null ? "Not found"
                    : "<html><body><div itemprop=\"softwareVersion\"> " + version + " </div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> versions = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] packageAndVersion = args[i].split("=", 2);
            versions.put(packageAndVersion[0], packageAndVersion[1]);
        }
        start(Integer.parseInt(args[0]), versions);
        System.out.println("Store stand-in on http://127.0.0.1:" + args[0] + "/store/apps/details?id=");
    }
}
