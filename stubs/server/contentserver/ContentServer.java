/*
 * Stand-in for the insurer's web content API, which cannot be had here: a small HTTP server on
 * 127.0.0.1 that keeps records per endpoint, read from a content file (stubs/content.json), and
 * answers each path under /api/ in that endpoint's envelope. Images under /images/ answer 404.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentServer {

    /** Endpoints answered as {"data":[...]}. */
    private static final List<String> DATA_LISTS = Arrays.asList("about", "get_citizensCharter",
            "get_branchIncharge", "banner", "branch", "team", "bod", "policy");
    /** Endpoints answered as {"data":{"data":[...]}}. */
    private static final List<String> NESTED_LISTS = Arrays.asList("news", "notice", "gallery");
    /** Endpoints answered as a bare array. */
    private static final List<String> BARE_LISTS = Arrays.asList("get_agents", "get_surveyors", "get_faq");
    private static final String SUB_GALLERY = "subgallery/";

    private final Map<String, JsonElement> records = new ConcurrentHashMap<>();
    private final HttpServer server;

    /**
     * Starts on a free port of 127.0.0.1 with the records of the content file: one key an endpoint,
     * each a list of records, but "subgallery", which maps an album id to that album's images. Keys
     * that start with "_" are notes, not endpoints.
     */
    public ContentServer(Reader content) throws IOException {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(content).getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                records.put(entry.getKey(), entry.getValue());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The host URL, ending with a slash, that the app's insurer.url setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replaces one endpoint's records with the given JSON. */
    public void put(String endpoint, String json) {
        records.put(endpoint, JsonParser.parseString(json));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement body = path.startsWith("/api/") ? envelope(path.substring("/api/".length())) : null;
        byte[] bytes = (body == null ? "Not found" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for one endpoint, or null (404) for a path the API does not have. */
    private JsonElement envelope(String endpoint) {
        if (endpoint.startsWith(SUB_GALLERY)) {
            JsonElement albums = records.get("subgallery");
            JsonElement images = albums == null ? null
                    : albums.getAsJsonObject().get(endpoint.substring(SUB_GALLERY.length()));
            return wrap(wrap(images == null ? new JsonArray() : images));
        }
        JsonElement list = records.getOrDefault(endpoint, new JsonArray());
        if (DATA_LISTS.contains(endpoint)) {
            return wrap(list);
        }
        if (NESTED_LISTS.contains(endpoint)) {
            return wrap(wrap(list));
        }
        if (BARE_LISTS.contains(endpoint)) {
            return list;
        }
        if (endpoint.equals("information") && list.getAsJsonArray().size() > 0) {
            return wrap(list.getAsJsonArray().get(0));
        }
        return null;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        return envelope;
    }
}
