// Stand-in backend: one request, its parameters (query, form, JSON body keys, multipart texts), files and token.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final BackendServer server;
    public final Db db;
    public final String name;
    public final String token;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public JsonElement json;

    Req(BackendServer server, String name, String token) {
        this.server = server;
        this.db = server.db;
        this.name = name;
        this.token = token;
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public String str(String key, String def) {
        String v = str(key);
        return v.isEmpty() ? def : v;
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter that must be there; otherwise the call fails with code 500 and a message naming it. */
    public String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new ApiError(500, key + "不能为空");
        return v;
    }

    /** The logged-in user of the token header, or null. */
    public JsonObject user() {
        return db.userByToken(token);
    }

    /** The logged-in user; a missing or unknown token fails with code 1401. */
    public JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw new ApiError(1401, "未登录或登录已过期");
        return u;
    }

    public long userId() {
        return needUser().get("id").getAsLong();
    }
}
