// Stand-in for the app's PHP JSON API server, which can't be had here.
// Serves the same form-encoded POST endpoints from catalog.json / settings.json, doing real filtering and paging.
package apistub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class ApiStubServer {
    private static final String PREFIX = "/api/dance/";
    private static final Gson GSON = new Gson();
    private static final Type TABLES = new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType();
    private static final Type SETTINGS = new TypeToken<Map<String, Object>>() {}.getType();

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, List<Map<String, String>>> catalog;
    private final List<?> keys;
    private final Map<String, String> settings = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> reported = Collections.synchronizedList(new ArrayList<>());
    private volatile Map<String, String> lastRegistration = Map.of();

    private ApiStubServer() throws IOException {
        catalog = GSON.fromJson(readResource("/apistub/catalog.json"), TABLES);
        Map<String, Object> s = GSON.fromJson(readResource("/apistub/settings.json"), SETTINGS);
        ((Map<?, ?>) s.get("settings")).forEach((k, v) -> settings.put(String.valueOf(k), String.valueOf(v)));
        keys = (List<?>) s.get("keys");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PREFIX, this::handle);
        server.setExecutor(executor);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static ApiStubServer start() throws IOException {
        ApiStubServer s = new ApiStubServer();
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public List<String> reportedVideoIds() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }

    public Map<String, String> lastRegistration() {
        return lastRegistration;
    }

    public Map<String, String> settings() {
        return settings;
    }

    private static InputStreamReader readResource(String name) throws IOException {
        InputStream in = ApiStubServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing classpath resource " + name);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            boolean list = !path.equals("report_video.php");
            if (!List.of("categories.php", "subcategories.php", "videos.php", "index.php", "report_video.php").contains(path)) {
                send(ex, 404, Map.of("status", "0", "message", "Not found"));
                return;
            }
            Map<String, String> f = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (f.getOrDefault("key_hash", "").isEmpty() || f.getOrDefault("app_id", "").isEmpty()) {
                Map<String, Object> r = reply("0", "Invalid request");
                if (list) r.put("result", List.of());
                send(ex, 200, r);
                return;
            }
            send(ex, 200, switch (path) {
                case "categories.php" -> categories(f.getOrDefault("keyword", ""));
                case "subcategories.php" -> withResult(reply("1", "Sub-categories"),
                        filter("subcategories", v -> v.get("cat_id").equals(f.get("cat_id"))));
                case "videos.php" -> videos(f);
                case "index.php" -> index(f);
                default -> report(f.getOrDefault("video_id", ""));
            });
        } catch (RuntimeException e) {
            send(ex, 500, Map.of("status", "0", "message", String.valueOf(e)));
        }
    }

    private Map<String, Object> categories(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        return withResult(reply("1", "Categories"), filter("categories", c -> k.isEmpty()
                || c.get("name").toLowerCase(Locale.ROOT).contains(k)
                || c.get("keyword").toLowerCase(Locale.ROOT).contains(k)));
    }

    private Map<String, Object> videos(Map<String, String> f) {
        String region = f.getOrDefault("regionCode", "");
        List<Map<String, String>> all = filter("videos", v -> v.get("cat_id").equals(f.get("cat_id"))
                && v.get("query").equals(f.get("query"))
                && (region.isEmpty() || region.equals(v.get("regionCode"))));
        int size = Math.max(1, parseInt(settings.get("items_per_page"), 5));
        int page = Math.max(1, parseInt(f.get("page"), 1));
        long from = (long) (page - 1) * size;
        List<Map<String, String>> slice = from >= all.size() ? List.of()
                : all.subList((int) from, (int) Math.min(all.size(), from + size));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", "1");
        r.put("result", slice);
        return r;
    }

    private Map<String, Object> index(Map<String, String> f) {
        lastRegistration = Collections.unmodifiableMap(new LinkedHashMap<>(f));
        Map<String, String> snapshot;
        synchronized (settings) {
            snapshot = new LinkedHashMap<>(settings);
        }
        Map<String, Object> r = withResult(reply("1", "Settings"), List.of(snapshot));
        r.put("keys", keys);
        return r;
    }

    private Map<String, Object> report(String videoId) {
        reported.add(videoId);
        return reply("1", "Video " + videoId + " reported. Thank you!");
    }

    private List<Map<String, String>> filter(String table, java.util.function.Predicate<Map<String, String>> p) {
        return catalog.getOrDefault(table, List.of()).stream().filter(p).collect(Collectors.toList());
    }

    private static Map<String, Object> reply(String status, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        return r;
    }

    private static Map<String, Object> withResult(Map<String, Object> r, Object result) {
        r.put("result", result);
        return r;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
