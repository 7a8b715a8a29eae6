/*
 * Stand-in for the app's API server, http://api.example/ (Retrofit/APIClientSwag), which can't be
 * had. It listens on loopback and answers getallcategory.php and getdatacategorywise.php from
 * data.json in its folder, filtering videos by the posted "cat" ("Latest" gives all), and serves
 * the thumbnails and videos under files/. The app reaches it through http.proxyHost/http.proxyPort.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ApiServer {

    public static HttpServer start(final File folder, int port) throws IOException {
        final JsonObject data;
        try (FileReader reader = new FileReader(new File(folder, "data.json"))) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getallcategory.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, data.getAsJsonArray("categories"));
            }
        });
        server.createContext("/getdatacategorywise.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String cat = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("cat").getAsString();
                JsonArray videos = new JsonArray();
                for (JsonElement video : data.getAsJsonArray("videos")) {
                    if (cat.equals("Latest") || cat.equals(video.getAsJsonObject().get("cat").getAsString())) {
                        videos.add(video);
                    }
                }
                answer(exchange, videos);
            }
        });
        server.createContext("/files/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, "files/" + new File(exchange.getRequestURI().getPath()).getName());
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JsonArray list) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", list.size() > 0 ? "200" : "404");
        body.add("msg", list);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
