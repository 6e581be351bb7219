// Stand-in backend: content — messages, push notices, banners, ads, hot activities, home menu order,
// versions, agreement texts, hot models and tap events.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private ContentApi() {
    }

    static void register(BackendServer s) {
        s.on("msgList", r -> {
            long me = r.userId();
            List<JsonObject> rows = r.db.where("messages", m -> Db.eq(m, "userId", me));
            rows.sort(newest("updateTime"));
            return Db.rows(rows, r);
        });
        s.on("UpadateMsgStatus", r -> {
            mine(r, "messages", "messageId").addProperty("isRead", "1");
            return BackendServer.ok();
        });
        s.on("pushMessagePageList", r -> {
            long me = r.userId();
            List<JsonObject> rows = r.db.where("pushMessages", m -> Db.eq(m, "userId", me));
            rows.sort(newest("createTime"));
            return Db.rows(rows, r);
        });
        s.on("pushMessageRemind", r -> {
            long me = r.userId();
            return BackendServer.ok(r.db.where("pushMessages", m -> Db.eq(m, "userId", me) && !Db.eq(m, "is_read", 1)).size());
        });
        s.on("updateMessageRead", r -> {
            mine(r, "pushMessages", "messageId").addProperty("is_read", 1);
            return BackendServer.ok();
        });
        s.on("getBanner", r -> {
            List<JsonObject> rows = r.db.where("banners", b -> true);
            rows.sort(Comparator.comparingInt(b -> b.get("sort").getAsInt()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imgList", Db.array(rows));
            return BackendServer.ok(data);
        });
        s.on("getAd", r -> {
            String now = now();
            List<JsonObject> rows = r.db.where("ads", a -> Db.text(a.get("startTime")).compareTo(now) <= 0 && now.compareTo(Db.text(a.get("endTime"))) <= 0);
            return BackendServer.ok(Db.array(rows));
        });
        s.on("getHotActive", r -> {
            List<JsonObject> rows = r.db.where("hotActives", a -> true);
            rows.sort(newest("updateDate"));
            return Db.rows(rows, r);
        });
        s.on("addHotActive", r -> {
            JsonObject a = r.db.get("hotActives", "slideId", r.need("slideId"), "活动不存在");
            a.addProperty("clicks", a.has("clicks") ? a.get("clicks").getAsInt() + 1 : 1);
            return BackendServer.ok();
        });
        s.on("getMenuOrder", r -> {
            JsonObject user = r.user();
            JsonObject order = user == null ? null : r.db.find("menuOrders", "userId", user.get("id").getAsLong());
            if (order == null) order = r.db.find("menuOrders", "userId", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("iconOrder", order == null ? "" : Db.text(order.get("iconOrder")));
            return BackendServer.ok(data);
        });
        s.on("iconOrder", r -> {
            long me = r.userId();
            JsonObject order = r.db.find("menuOrders", "userId", me);
            if (order == null) {
                order = new JsonObject();
                order.addProperty("userId", me);
                r.db.insert("menuOrders", order);
            }
            order.addProperty("iconOrder", r.str("iconOrder"));
            return BackendServer.ok();
        });
        s.on("getVersionInfo", r -> {
            String os = r.need("osType");
            String mine = r.str("versionNo");
            List<JsonObject> rows = r.db.where("versions", v -> Db.eq(v, "osType", os));
            if (rows.isEmpty()) throw new ApiError(500, "暂无版本信息");
            rows.sort((a, b) -> compareVersion(Db.text(b.get("versionNo")), Db.text(a.get("versionNo"))));
            JsonObject latest = rows.get(0);
            // Forced when any release newer than the caller's is forced.
            boolean force = rows.stream().anyMatch(v -> Db.eq(v, "isForce", 1) && compareVersion(Db.text(v.get("versionNo")), mine) > 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionNo", Db.text(latest.get("versionNo")));
            data.put("content", Db.text(latest.get("content")));
            data.put("isForce", force ? 1 : 0);
            return BackendServer.ok(data);
        });
        s.on("getText", r -> BackendServer.ok(r.db.get("texts", "protocalType", r.need("protocalType"), "协议不存在")));
        s.on("getVrUrl", r -> {
            String url = Db.text(model(r).get("vrUrl"));
            return BackendServer.ok(url.isEmpty() ? new JsonArray() : url);
        });
        s.on("hotModelPageList", r -> {
            String line = r.need("productLineId");
            List<JsonObject> rows = r.db.where("hotModels", m -> Db.eq(m, "productLineId", line));
            rows.sort(Comparator.comparingInt(m -> m.get("sort").getAsInt()));
            return Db.rows(rows, r);
        });
        s.on("selectHotModelDetail", r -> {
            JsonObject m = model(r);
            JsonObject visit = new JsonObject();
            visit.addProperty("modelId", Db.text(m.get("id")));
            visit.addProperty("token", String.valueOf(r.token));
            visit.addProperty("openedAt", System.currentTimeMillis());
            r.db.insert("contentModelVisits", visit);
            return BackendServer.ok(m);
        });
        // The app sends only the id: the stay is the time since this caller last opened the model's detail.
        s.on("recHotModelStayTime", r -> {
            JsonObject m = model(r);
            String id = Db.text(m.get("id"));
            List<JsonObject> open = r.db.where("contentModelVisits", v -> Db.eq(v, "modelId", id) && Db.eq(v, "token", String.valueOf(r.token)) && !v.has("stayMs"));
            if (open.isEmpty()) throw new ApiError(500, "未找到浏览记录");
            JsonObject visit = open.get(open.size() - 1);
            long stay = System.currentTimeMillis() - visit.get("openedAt").getAsLong();
            visit.addProperty("stayMs", stay);
            m.addProperty("stayMs", (m.has("stayMs") ? m.get("stayMs").getAsLong() : 0) + stay);
            return BackendServer.ok();
        });
        s.on("buriedPoint", r -> {
            JsonObject user = r.user();
            JsonObject e = new JsonObject();
            e.addProperty("typeName", r.need("typeName"));
            e.addProperty("targetId", r.str("id"));
            if (user != null) e.addProperty("userId", user.get("id").getAsLong());
            e.addProperty("createTime", now());
            r.db.insert("events", e);
            return BackendServer.ok();
        });
    }

    /** The logged-in user's row of the table whose id is the parameter. */
    private static JsonObject mine(Req r, String table, String param) {
        long me = r.userId();
        JsonObject row = r.db.get(table, "id", r.need(param), "消息不存在");
        if (!Db.eq(row, "userId", me)) throw new ApiError(500, "消息不存在");
        return row;
    }

    private static JsonObject model(Req r) {
        return r.db.get("hotModels", "id", r.need("id"), "机型不存在");
    }

    private static Comparator<JsonObject> newest(String field) {
        return (a, b) -> Db.text(b.get(field)).compareTo(Db.text(a.get(field)));
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
