// Stand-in backend: the in-memory state (tables of JSON rows seeded from seed.json), tokens and SMS codes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId;

    Db() {
        reset();
    }

    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        codes.clear();
        codeTimes.clear();
        nextId = 1000;
        try (Reader r = new InputStreamReader(Db.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend seed.json unreadable", e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field, read as text, equals value; or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (eq(row, field, value)) return row;
        }
        return null;
    }

    /** Like find, but a missing row fails the call with code 500 and the message. */
    public JsonObject get(String table, String field, Object value, String msg) {
        JsonObject row = find(table, field, value);
        if (row == null) throw new ApiError(500, msg);
        return row;
    }

    public static boolean eq(JsonObject row, String field, Object value) {
        JsonElement v = row.get(field);
        return v != null && !v.isJsonNull() && value != null && text(v).equals(String.valueOf(value));
    }

    public static String text(JsonElement v) {
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public long newId() {
        return ++nextId;
    }

    /** Adds the row with a new numeric id (unless it has one) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newId());
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(r -> eq(r, field, value));
    }

    // ---- accounts ----

    public synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    public void dropTokens(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** Issues a new 6-digit SMS code for the mobile (the stand-in prints it instead of sending an SMS). */
    public String issueCode(String mobile) {
        Long last = codeTimes.get(mobile);
        if (last != null && System.currentTimeMillis() - last < 60_000) throw new ApiError(20005, "获取验证码太频繁");
        codeTimes.put(mobile, System.currentTimeMillis());
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last issued for the mobile and not yet used (what the SMS would have said). */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True once for the right code; a used code is gone. */
    public boolean useCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    // ---- paging: pageNo or pageNum (from 1) and pageSize ----

    public static <T> List<T> page(List<T> rows, Req req) {
        int size = Math.max(1, req.num("pageSize", 10));
        int no = Math.max(1, req.num("pageNo", req.num("pageNum", 1)));
        int from = Math.min(rows.size(), (no - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** {code, msg, rows, total} with the page of rows the request asks for. */
    public static Map<String, Object> rows(List<?> all, Req req) {
        Map<String, Object> m = new LinkedHashMap<>(BackendServer.ok());
        m.remove("data");
        m.put("rows", page(all, req));
        m.put("total", all.size());
        return m;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
