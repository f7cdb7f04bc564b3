/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server that serves one
 * folder as the ad list. GET /?method=Bdh.GetAdvertContentLookList answers
 * {"data":[{"url":"..."}, ...]}, one entry for each file in the folder, newest first, each URL
 * pointing back at this server; GET /files/NAME answers that file's bytes, or 404 when it is gone.
 *
 * Run alone: java stubs/adserver/AdServer.java PORT FOLDER
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class AdServer {

    static final String AD_LIST = "Bdh.GetAdvertContentLookList";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Ad server on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + args[1]);
    }

    /** Starts the server on 127.0.0.1 at port (0 for any free one). */
    public static HttpServer start(int port, final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            if (path.equals("/") && ("method=" + AD_LIST).equals(query)) {
                send(exchange, 200, list(folder, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/"));
            } else if (path.startsWith("/files/")) {
                File file = new File(folder, path.substring("/files/".length()));
                if (file.isFile() && file.getParentFile().equals(folder)) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static byte[] list(File folder, String base) {
        File[] files = folder.listFiles(File::isFile);
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < files.length; i++) {
            String name = URLEncoder.encode(files[i].getName(), StandardCharsets.UTF_8).replace("+", "%20");
            json.append(i == 0 ? "" : ",").append("{\"url\":\"").append(base).append(name).append("\"}");
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
