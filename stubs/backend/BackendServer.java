// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on a port
// of this machine that serves every NetApi endpoint from in-memory state seeded by seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int DEFAULT_PORT = 7200;
    public static final String PREFIX = "/original/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer running;

    /** An endpoint: reads the request, answers an object that is written as JSON. */
    public interface Handler {
        Object handle(Req req);
    }

    public final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    private BackendServer() {
        register();
    }

    private void register() {
        AccountApi.register(this);
        MachineApi.register(this);
        CarDataApi.register(this);
        ServiceApi.register(this);
        MarketApi.register(this);
        StoreApi.register(this);
        ContentApi.register(this);
    }

    public void on(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** Starts the server once per process on this machine's loopback and returns it; a second call returns the same one. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (running == null) {
            BackendServer s = new BackendServer();
            s.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            running = s;
        }
        return running;
    }

    public static synchronized BackendServer get() {
        return running;
    }

    /** Puts the state back to the seed and each endpoint back to its own handler (tests call it between cases). */
    public void reset() {
        db.reset();
        register();
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
            Handler h = routes.get(name);
            if (h == null) {
                status = 404;
                out = fail(404, "no such endpoint: " + name);
            } else {
                Req req = parse(ex, name);
                synchronized (db) {
                    out = h.handle(req);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            out = fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = fail(500, String.valueOf(e));
        }
        byte[] body = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Req parse(HttpExchange ex, String name) throws IOException {
        Req req = new Req(this, name, ex.getRequestHeaders().getFirst("token"));
        putQuery(req.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            putQuery(req.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            req.json = json;
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req);
        }
        return req;
    }

    private static void putQuery(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- answers in the shape the app's entities parse: {code, msg, data | rows + total} ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> ok() {
        return ok(null);
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Runs the server alone: java ... backend.BackendServer [port] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("backend stand-in on http://localhost:" + port + PREFIX);
        Thread.currentThread().join();
    }
}
