package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;

import okhttp3.HttpUrl;

/**
 * Stand-in for the app's video server, which is not to be had. POST /index.php answers from
 * videos.json: t is the 1-based page of 20, q keeps the videos whose title or description holds
 * it in any case, rc is accepted. The imageLinks name thumb.png here by full URL.
 */
public class VideoServer {
    public static volatile int requests;

    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/thumb.png", exchange -> send(exchange, Files.readAllBytes(Paths.get("stubs/thumb.png"))));
        server.createContext("/index.php", exchange -> {
            requests++;
            HttpUrl request = HttpUrl.get(url).resolve(exchange.getRequestURI().toString());
            String text = Objects.toString(request.queryParameter("q"), "").toLowerCase();
            int skip = (Integer.parseInt(request.queryParameter("t")) - 1) * 20;
            JsonObject answer = JsonParser.parseString(Files.readString(Paths.get("stubs/videos.json"))).getAsJsonObject();
            JsonArray page = new JsonArray();
            for (JsonElement element : answer.getAsJsonArray("yt")) {
                JsonObject video = element.getAsJsonObject();
                if ((video.get("title").getAsString().toLowerCase().contains(text)
                        || video.get("description").getAsString().toLowerCase().contains(text))
                        && skip-- <= 0 && page.size() < 20) {
                    video.addProperty("imageLink", url + video.get("imageLink").getAsString());
                    page.add(video);
                }
            }
            answer.add("yt", page);
            send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return url;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
