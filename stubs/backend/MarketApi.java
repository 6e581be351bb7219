// Stand-in backend: the lease (rent-out / rent-in) and used-machine markets — listings, favourites,
// comments with the owner's replies, reports, machine models and picture uploads.
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class MarketApi {
    /** Kinds, as the app sends them in "type" of the count and report calls: 0 used machines, 1 lease. */
    private static final int USED = 0, LEASE = 1;
    private static final String[] IMGS = {"oneImgUrl", "twoImgUrl", "threeImgUrl", "fourImgUrl", "fiveImgUrl", "sixImgUrl"};
    private static final String[] TEXTS = {"phone", "brandName", "productName", "modelName", "productYear", "provinceCode", "cityCode",
            "districtCode", "workHour", "description"};
    private static final String[] LEASE_TEXTS = {"unit", "jobType", "leaseNum"};
    /** Listing status: 1 under review, 2 published, 3 taken down, 4 rejected. */
    private static final int REVIEW = 1, PUBLISHED = 2, REMOVED = 3;

    private MarketApi() {
    }

    static void register(BackendServer s) {
        s.on("getRentOutList", r -> Db.rows(list(r, LEASE, l -> r.str("type").isEmpty() || Db.eq(l, "type", r.str("type"))), r));
        s.on("addLease", r -> save(r, LEASE));
        s.on("deleteleaseCar", r -> delete(r, LEASE));
        s.on("getCollectPageList", r -> Db.rows(collected(r, LEASE, l -> Db.eq(l, "type", r.str("type", "0"))), r));
        s.on("likeRentItem", r -> like(r, LEASE, true));
        s.on("cancelLikeRentItem", r -> like(r, LEASE, false));
        s.on("getRentMessageList", r -> messages(r, LEASE));
        s.on("getRentMessageCount", r -> {
            int kind = kind(r);
            JsonObject l = listing(r, kind, r.need("id"));
            JsonObject me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", comments(r, kind, l).size());
            data.put("collect", me != null && liked(r, kind, l, me) ? 1 : 0);
            return BackendServer.ok(data);
        });
        s.on("addRentComment", r -> comment(r, LEASE));
        s.on("replyRentComment", r -> reply(r, LEASE));

        s.on("getUserCarList", r -> Db.rows(list(r, USED, l -> true), r));
        s.on("addOrUpdate", r -> save(r, USED));
        s.on("deleteUsedCar", r -> delete(r, USED));
        s.on("getUsedCarDetail", r -> {
            JsonObject me = r.user();
            JsonObject l = listing(r, USED, r.need("id"));
            if (!Db.eq(l, "releaseStatus", PUBLISHED) && !owner(l, me)) throw new ApiError(500, "信息不存在或已下架");
            return BackendServer.ok(view(r, USED, l, me));
        });
        s.on("getMyCollectionList", r -> Db.rows(collected(r, USED, l -> true), r));
        s.on("likeUsedCar", r -> like(r, USED, true));
        s.on("cancelLikeUsedCar", r -> like(r, USED, false));
        s.on("getUsedCarMessageListt", r -> messages(r, USED));
        s.on("addcomment", r -> comment(r, USED));
        s.on("replyComment", r -> reply(r, USED));
        s.on("getUserCarModelByProductName", r -> all(models(r).stream().map(m -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("id", Db.text(m.get("id")));
            x.put("modelName", Db.text(m.get("modelName")));
            return x;
        }).collect(Collectors.toList())));
        s.on("modelInfoByName", r -> all(models(r).stream().map(m -> {
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("modelName", Db.text(m.get("modelName")));
            return x;
        }).collect(Collectors.toList())));
        s.on("uploadPictures", r -> {
            long me = r.userId();
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) throw new ApiError(500, "请选择图片");
            String name = r.fileNames.get("file");
            String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            long id = r.db.newId();
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("userId", me);
            row.addProperty("path", "market/" + me + "/" + id + ext);
            row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            r.db.insert("marketUploads", row);
            return BackendServer.ok(row.get("path").getAsString());
        });
        s.on("addReportPublished", r -> {
            long me = r.userId();
            int kind = kind(r);
            JsonObject l = listing(r, kind, r.need("id"));
            if (r.str("content").isEmpty()) throw new ApiError(500, "请选择举报原因");
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("type", kind);
            row.addProperty("targetId", Db.text(l.get("id")));
            row.addProperty("content", r.str("content"));
            row.addProperty("createTime", now());
            r.db.insert("marketReports", row);
            return BackendServer.ok();
        });
    }

    private static String table(int kind) {
        return kind == USED ? "usedListings" : "rentListings";
    }

    private static int kind(Req r) {
        String t = r.need("type");
        if (!"0".equals(t) && !"1".equals(t)) throw new ApiError(500, "类型错误");
        return Integer.parseInt(t);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean owner(JsonObject l, JsonObject user) {
        return user != null && Db.eq(l, "userId", Db.text(user.get("id")));
    }

    private static JsonObject listing(Req r, int kind, String id) {
        return r.db.get(table(kind), "id", id, "信息不存在或已删除");
    }

    private static JsonObject own(Req r, int kind, String id) {
        JsonObject l = listing(r, kind, id);
        if (!owner(l, r.needUser())) throw new ApiError(500, "无权操作他人发布的信息");
        return l;
    }

    /** The market (published listings) or, with isSelf=1, the user's own listings of any status; filtered and sorted. */
    private static List<JsonObject> list(Req r, int kind, Predicate<JsonObject> match) {
        boolean self = "1".equals(r.str("isSelf"));
        JsonObject me = self ? r.needUser() : r.user();
        String brand = r.str("brandName");
        List<JsonObject> rows = r.db.where(table(kind), l -> (self ? owner(l, me) : Db.eq(l, "releaseStatus", PUBLISHED)) && match.test(l)
                && (brand.isEmpty() || ("其他".equals(brand) ? !Db.eq(l, "brandName", "雷沃") : Db.eq(l, "brandName", brand)))
                && same(r, l, "provinceCode") && same(r, l, "cityCode") && same(r, l, "districtCode")
                && same(r, l, "productName") && same(r, l, "modelName"));
        rows.sort(order(r.str("orderType")));
        return rows.stream().map(l -> view(r, kind, l, me)).collect(Collectors.toList());
    }

    private static boolean same(Req r, JsonObject l, String key) {
        return r.str(key).isEmpty() || Db.eq(l, key, r.str(key));
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject l) -> Db.text(l.get("createTime"))).thenComparingLong(l -> l.get("id").getAsLong()).reversed();
    }

    /** 1 newest, 2 price high to low, 3 price low to high, 4 working hours low to high; "面议" prices last. */
    private static Comparator<JsonObject> order(String type) {
        switch (type) {
            case "2":
                return Comparator.comparingDouble((JsonObject l) -> number(l, "price", -1)).thenComparing(newest());
            case "3":
                return Comparator.comparingDouble((JsonObject l) -> number(l, "price", 1)).thenComparing(newest());
            case "4":
                return Comparator.comparingDouble((JsonObject l) -> number(l, "workHour", 1)).thenComparing(newest());
            default:
                return newest();
        }
    }

    private static double number(JsonObject l, String key, int sign) {
        try {
            return sign * Double.parseDouble(Db.text(l.get(key)));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    /** A listing as the app reads it: isSelf / isCollect for the caller; a hidden phone stays with its owner. */
    private static JsonObject view(Req r, int kind, JsonObject l, JsonObject me) {
        JsonObject v = l.deepCopy();
        boolean mine = owner(l, me);
        v.addProperty("isSelf", mine ? 1 : 0);
        v.addProperty("isCollect", me != null && liked(r, kind, l, me) ? 1 : 0);
        if (!mine && !Db.eq(l, "showPhone", 1)) v.addProperty("phone", "");
        return v;
    }

    private static Map<String, Object> save(Req r, int kind) {
        JsonObject me = r.needUser();
        JsonObject l;
        if (r.str("id").isEmpty()) {
            l = new JsonObject();
            l.addProperty("userId", me.get("id").getAsLong());
            l.addProperty("createTime", now());
            if (kind == LEASE) {
                if (!"0".equals(r.str("type")) && !"1".equals(r.str("type"))) throw new ApiError(500, "发布类型错误");
                l.addProperty("type", r.str("type"));
            }
        } else {
            l = own(r, kind, r.str("id"));
            if (Db.eq(l, "releaseStatus", PUBLISHED)) throw new ApiError(500, "已发布产品不可编辑");
            if (Db.eq(l, "releaseStatus", REMOVED)) throw new ApiError(500, "已下架产品不可编辑");
        }
        String name = r.str(kind == USED ? "name" : "personName");
        if (name.isEmpty()) throw new ApiError(500, "请输入联系人名字");
        if (r.str("phone").isEmpty()) throw new ApiError(500, "请输入联系电话");
        String car = r.str("vehicleNo");
        JsonObject m = car.isEmpty() ? null : r.db.find("machines", "id", car);
        if (!car.isEmpty() && (m == null || !owner(m, me))) throw new ApiError(500, "设备不存在或不属于当前用户");
        for (String level : new String[]{"province", "city", "district"}) {
            String code = r.str(level + "Code"), named = region(r, code);
            if (!named.isEmpty() || !Db.eq(l, level + "Code", code)) l.addProperty(level + "Name", named);
        }
        for (String k : TEXTS) l.addProperty(k, r.str(k));
        if (kind == LEASE) for (String k : LEASE_TEXTS) l.addProperty(k, r.str(k));
        for (String k : IMGS) {
            if (r.str(k).isEmpty()) l.add(k, JsonNull.INSTANCE);
            else l.addProperty(k, r.str(k));
        }
        l.addProperty("personName", name);
        l.addProperty("contactName", name);
        l.addProperty("price", r.str("price", "面议"));
        l.addProperty("showPhone", r.num(kind == USED ? "show" : "showPhone", 0) == 1 ? 1 : 0);
        l.addProperty("releasePeriod", r.num("releasePeriod", 0) == 1 ? 1 : 0);
        if (kind == USED) {
            l.addProperty("warranty", r.num("warranty", 0) == 1 ? 1 : 0);
            l.addProperty("bond", r.num("bond", 0) == 1 ? 1 : 0);
        }
        l.addProperty("vehicleNo", car);
        l.addProperty("serialNo", m == null ? "" : Db.text(m.get("serialNo")));
        l.addProperty("nickName", m == null ? "" : Db.text(m.get("nickname")));
        l.addProperty("showTime", now());
        l.addProperty("releaseStatus", REVIEW);
        if (!l.has("id")) r.db.insert(table(kind), l);
        return BackendServer.ok();
    }

    /** A region's name from the regions table (rows like the getAddress answer: id, value); an unknown code keeps the stored name. */
    private static String region(Req r, String code) {
        JsonObject g = code.isEmpty() ? null : r.db.find("regions", "id", code);
        if (g == null) return "";
        return Db.text(g.get(g.has("value") ? "value" : "name"));
    }

    private static Map<String, Object> delete(Req r, int kind) {
        List<String> ids = new ArrayList<>();
        for (String id : r.need("ids").split(",")) {
            if (!id.trim().isEmpty()) ids.add(Db.text(own(r, kind, id.trim()).get("id")));
        }
        for (String id : ids) {
            r.db.delete(table(kind), "id", id);
            Predicate<JsonObject> of = x -> Db.eq(x, "type", kind) && Db.eq(x, "targetId", id);
            r.db.table("marketComments").removeIf(of);
            r.db.table("marketLikes").removeIf(of);
        }
        return BackendServer.ok();
    }

    private static boolean liked(Req r, int kind, JsonObject l, JsonObject me) {
        String id = Db.text(l.get("id"));
        return r.db.table("marketLikes").stream().anyMatch(x -> Db.eq(x, "type", kind) && Db.eq(x, "targetId", id) && owner(x, me));
    }

    private static Map<String, Object> like(Req r, int kind, boolean on) {
        JsonObject me = r.needUser();
        String id = Db.text(listing(r, kind, r.need("id")).get("id"));
        r.db.table("marketLikes").removeIf(x -> Db.eq(x, "type", kind) && Db.eq(x, "targetId", id) && owner(x, me));
        if (on) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", me.get("id").getAsLong());
            row.addProperty("type", kind);
            row.addProperty("targetId", id);
            row.addProperty("createTime", now());
            r.db.insert("marketLikes", row);
        }
        return BackendServer.ok();
    }

    /** The user's favourites of the kind that still exist, latest first. */
    private static List<JsonObject> collected(Req r, int kind, Predicate<JsonObject> match) {
        JsonObject me = r.needUser();
        List<JsonObject> likes = r.db.where("marketLikes", x -> Db.eq(x, "type", kind) && owner(x, me));
        likes.sort(newest());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : likes) {
            JsonObject l = r.db.find(table(kind), "id", Db.text(x.get("targetId")));
            if (l != null && match.test(l)) rows.add(view(r, kind, l, me));
        }
        return rows;
    }

    /** Top-level comments of a listing, latest first (replies carry parentId). */
    private static List<JsonObject> comments(Req r, int kind, JsonObject l) {
        String id = Db.text(l.get("id"));
        List<JsonObject> rows = r.db.where("marketComments", c -> Db.eq(c, "type", kind) && Db.eq(c, "targetId", id) && Db.eq(c, "parentId", 0));
        rows.sort(newest());
        return rows;
    }

    private static Map<String, Object> messages(Req r, int kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject c : comments(r, kind, listing(r, kind, r.need("id")))) {
            Map<String, Object> m = message(r, c);
            m.put("id", Db.text(c.get("id")));
            JsonObject reply = r.db.find("marketComments", "parentId", Db.text(c.get("id")));
            m.put(kind == USED ? "lBizSecondHandCarReply" : "lBizLeaseReply", reply == null ? null : message(r, reply));
            rows.add(m);
        }
        return Db.rows(rows, r);
    }

    private static Map<String, Object> message(Req r, JsonObject c) {
        JsonObject u = r.db.find("users", "id", Db.text(c.get("userId")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", u == null ? "" : Db.text(u.get("nickname")));
        m.put("avatar", u == null ? "" : Db.text(u.get("avatar")));
        m.put("message", Db.text(c.get("message")));
        m.put("createTime", Db.text(c.get("createTime")));
        return m;
    }

    private static Map<String, Object> comment(Req r, int kind) {
        long me = r.userId();
        JsonObject l = listing(r, kind, r.need("id"));
        insertComment(r, kind, Db.text(l.get("id")), me, 0);
        return BackendServer.ok();
    }

    /** Only the listing's owner answers, once per comment. */
    private static Map<String, Object> reply(Req r, int kind) {
        JsonObject me = r.needUser();
        JsonObject c = r.db.get("marketComments", "id", r.need("id"), "留言不存在");
        if (!Db.eq(c, "type", kind) || !Db.eq(c, "parentId", 0)) throw new ApiError(500, "留言不存在");
        if (!owner(listing(r, kind, Db.text(c.get("targetId"))), me)) throw new ApiError(500, "只有发布者可以回复留言");
        if (r.db.find("marketComments", "parentId", Db.text(c.get("id"))) != null) throw new ApiError(500, "留言已回复");
        insertComment(r, kind, Db.text(c.get("targetId")), me.get("id").getAsLong(), c.get("id").getAsLong());
        return BackendServer.ok();
    }

    private static void insertComment(Req r, int kind, String targetId, long userId, long parentId) {
        if (r.str("content").isEmpty()) throw new ApiError(500, "留言内容不能为空");
        JsonObject row = new JsonObject();
        row.addProperty("type", kind);
        row.addProperty("targetId", targetId);
        row.addProperty("userId", userId);
        row.addProperty("parentId", parentId);
        row.addProperty("message", r.str("content"));
        row.addProperty("createTime", now());
        r.db.insert("marketComments", row);
    }

    /** Models of the product line given as "name" (all models without one). */
    private static List<JsonObject> models(Req r) {
        String product = r.str("name");
        return r.db.where("models", m -> product.isEmpty() || Db.eq(m, "productName", product));
    }

    private static Map<String, Object> all(List<?> rows) {
        Map<String, Object> m = new LinkedHashMap<>(BackendServer.ok());
        m.remove("data");
        m.put("rows", rows);
        m.put("total", rows.size());
        return m;
    }
}
