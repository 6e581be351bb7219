// Stand-in backend: machines — bindings, listings with filters, live status, transfer and operator authorizations.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class MachineApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MachineApi() {
    }

    static void register(BackendServer s) {
        s.on("getDevices", r -> {
            List<String> run = states(r, "runningStateList"), alarm = states(r, "alarmStateList"), keep = states(r, "maintainStateList");
            List<JsonObject> all = visible(r).stream().filter(m -> fuzzy(r, m)
                    && (run.isEmpty() || run.contains(Db.text(m.get("runningState"))))
                    && (alarm.isEmpty() || alarm.contains(String.valueOf(faults(r, m) > 0 ? 1 : 2)))
                    && (keep.isEmpty() || keep.contains(String.valueOf(maintainState(r, m))))).collect(Collectors.toList());
            return list(all.stream().map(m -> row(r, m)).collect(Collectors.toList()), r);
        });
        s.on("carList", r -> list(visible(r).stream().filter(m -> fuzzy(r, m)).map(m -> row(r, m)).collect(Collectors.toList()), r));
        s.on("getTransfer", r -> list(owned(r, true), r));
        s.on("getUnBindCar", r -> list(owned(r, true), r));
        s.on("getCar", r -> {
            List<JsonObject> all = visible(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("totalNum", all.size());
            d.put("workNum", all.stream().filter(m -> Db.eq(m, "runningState", 1)).count());
            d.put("alarmNum", all.stream().filter(m -> faults(r, m) > 0).count());
            d.put("maintainNum", all.stream().filter(m -> maintainState(r, m) > 1).count());
            return BackendServer.ok(d);
        });
        s.on("bindCar", r -> {
            bind(r, r.need("vin"));
            return BackendServer.ok();
        });
        // Its caller shows the body as it is: a plain message on success, and a refusal as an HTTP error.
        s.on("setDevices", r -> {
            try {
                String nick = r.str("carNickname"), name = r.need("realeName"), idNo = r.need("idCarNo");
                if (!nick.isEmpty() && nick.length() < 2) throw new ApiError(500, "车辆昵称不能少于两个字");
                JsonObject m = bind(r, r.need("serialNo"));
                if (!nick.isEmpty()) m.addProperty("nickname", nick);
                m.addProperty("ownerName", name);
                m.addProperty("ownerIdNo", idNo);
                m.addProperty("remark", r.str("remark"));
                return "添加成功";
            } catch (ApiError e) {
                throw new ApiError(e.code, e.getMessage(), 500);
            }
        });
        s.on("upName", r -> {
            String nick = r.need("nickname");
            if (nick.length() > 20) throw new ApiError(500, "昵称不能超过20个字");
            own(r, "id", r.need("carId")).addProperty("nickname", nick);
            return BackendServer.ok();
        });
        s.on("unboundCar", r -> {
            JsonObject m = own(r, "serialNo", r.need("serialNo"));
            m.addProperty("userId", 0);
            r.db.delete("authorizations", "carId", Db.text(m.get("id")));
            return BackendServer.ok("解绑成功");
        });
        s.on("setTransfer", r -> {
            JsonObject target = target(r);
            for (JsonObject m : cars(r)) {
                m.addProperty("userId", target.get("id").getAsLong());
                r.db.delete("authorizations", "carId", Db.text(m.get("id")));
            }
            return BackendServer.ok();
        });
        s.on("getWarningInform", r -> {
            JsonObject m = car(r, r.need("carId"));
            return BackendServer.ok(alarms(r, m).stream().sorted((a, b) -> Db.text(b.get("time")).compareTo(Db.text(a.get("time"))))
                    .map(a -> copy(a, "code", "description", "time")).collect(Collectors.toList()));
        });
        s.on("getDevicesDetail", r -> detail(r));
        s.on("getDevicesDetail2", r -> detail(r));
        s.on("getDevicesDay", r -> {
            JsonObject m = bySerial(r);
            JsonObject w = CarDataApi.record(r, m, LocalDate.now());
            double hours = CarDataApi.val(w, "hours"), used = CarDataApi.val(w, electric(m) ? "consume" : "fuel");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("date", LocalDate.now().toString());
            d.put("workTime", num(hours));
            d.put("oilConsumption", num(used));
            d.put("averageOil", hours > 0 ? num(used / hours) : "0");
            return BackendServer.ok(d);
        });
        s.on("getDevicesDayTime", r -> {
            JsonObject w = CarDataApi.record(r, bySerial(r), LocalDate.now());
            int minutes = (int) Math.round(CarDataApi.val(w, "hours") * 60);
            int hour = (int) CarDataApi.val(w, "start");
            List<Integer> grid = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                int m = h < hour ? 0 : Math.min(60, Math.max(0, minutes - (h - hour) * 60));
                grid.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("date", LocalDate.now().toString());
            d.put("allData", grid);
            return BackendServer.ok(d);
        });
        s.on("getCarDetail", r -> {
            JsonObject m = own(r, "id", r.need("id"));
            Map<String, Object> d = new LinkedHashMap<>(copy(m, "serialNo", "deviceNo", "brandName", "productName", "modelName",
                    "engineModel", "engineNo", "lastLocation", "lastLocationLat", "lastLocationTime", "productLineId", "runningState"));
            d.put("carId", Db.text(m.get("id")));
            d.put("lastLocationLog", Db.text(m.get("lastLocationLng")));
            d.put("wholeSerialNo", Db.text(m.get("serialNo")));
            d.put("workhour", Db.text(m.get("workhour")));
            Map<String, Object> out = BackendServer.ok(d);
            out.put("timestamp", LocalDateTime.now().format(TIME));
            return out;
        });
        s.on("getAuthorzation", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : owned(r)) {
                List<Map<String, Object>> drivers = new ArrayList<>();
                for (JsonObject a : r.db.where("authorizations", a -> Db.eq(a, "carId", Db.text(m.get("id"))))) {
                    JsonObject op = r.db.find("operators", "id", Db.text(a.get("operatorId")));
                    if (op == null) continue;
                    Map<String, Object> d = copy(op, "mobile", "nickname");
                    d.put("authId", Db.text(a.get("id")));
                    d.put("authStatus", a.get("authStatus").getAsInt());
                    drivers.add(d);
                }
                String q = r.str("fuzzy");
                if (drivers.isEmpty() || !(fuzzy(r, m) || drivers.stream().anyMatch(d -> (Db.text((JsonElement) d.get("mobile")) + " " + Db.text((JsonElement) d.get("nickname"))).contains(q)))) continue;
                Map<String, Object> row = row(r, m);
                row.put("driverList", drivers);
                rows.add(row);
            }
            return list(rows, r);
        });
        s.on("getUnAuthorzation", r -> {
            JsonObject op = operator(r, r.need("mobile"));
            return list(owned(r, true).stream().filter(m -> op == null || r.db.where("authorizations",
                    a -> Db.eq(a, "carId", m.get("carId")) && Db.eq(a, "operatorId", Db.text(op.get("id")))).isEmpty()).collect(Collectors.toList()), r);
        });
        s.on("setMachine", r -> {
            JsonObject user = target(r);
            List<JsonObject> cars = cars(r);
            JsonObject op = operator(r, r.need("mobile"));
            if (op == null) {
                op = new JsonObject();
                op.addProperty("ownerId", r.userId());
                op.addProperty("mobile", r.str("mobile"));
                op.addProperty("nickname", r.str("nickname", Db.text(user.get("nickname"))));
                r.db.insert("operators", op);
            } else if (!r.str("nickname").isEmpty()) {
                op.addProperty("nickname", r.str("nickname"));
            }
            for (JsonObject m : cars) {
                String opId = Db.text(op.get("id")), carId = Db.text(m.get("id"));
                if (!r.db.where("authorizations", a -> Db.eq(a, "carId", carId) && Db.eq(a, "operatorId", opId)).isEmpty()) continue;
                JsonObject a = new JsonObject();
                a.addProperty("carId", carId);
                a.addProperty("operatorId", opId);
                a.addProperty("authStatus", 1);
                a.addProperty("createTime", LocalDateTime.now().format(TIME));
                r.db.insert("authorizations", a);
            }
            return BackendServer.ok();
        });
        s.on("EnableAuthorization", r -> {
            auth(r).addProperty("authStatus", 1);
            return BackendServer.ok();
        });
        s.on("disableAuthorization", r -> {
            auth(r).addProperty("authStatus", 0);
            return BackendServer.ok();
        });
        s.on("deleteAuthorization", r -> {
            r.db.delete("authorizations", "id", Db.text(auth(r).get("id")));
            return BackendServer.ok();
        });
    }

    // ---- which machines the user sees: own ones (isOwner 1) and enabled authorizations to the user's mobile (isOwner 0) ----

    static List<JsonObject> visible(Req r) {
        long me = r.userId();
        String mobile = Db.text(r.needUser().get("mobile"));
        return r.db.table("machines").stream().filter(m -> Db.eq(m, "userId", me) || r.db.table("authorizations").stream().anyMatch(a ->
                Db.eq(a, "carId", Db.text(m.get("id"))) && Db.eq(a, "authStatus", 1) && opMobile(r, a).equals(mobile)
                        && !Db.eq(m, "userId", 0))).collect(Collectors.toList());
    }

    static boolean isOwn(Req r, JsonObject m) {
        return Db.eq(m, "userId", r.userId());
    }

    /** A machine the user sees, by its id; otherwise the call fails. */
    static JsonObject car(Req r, String carId) {
        for (JsonObject m : visible(r)) if (Db.eq(m, "id", carId)) return m;
        throw new ApiError(500, "设备不存在或无权查看");
    }

    static JsonObject bySerial(Req r) {
        String serial = r.str("serialNo");
        for (JsonObject m : visible(r)) if (Db.eq(m, "serialNo", serial) || Db.eq(m, "id", r.str("carId"))) return m;
        throw new ApiError(500, "设备不存在或无权查看");
    }

    static boolean electric(JsonObject m) {
        return Db.eq(m, "energy", 2);
    }

    /** 1 normal, 2 due for maintenance, 3 overdue — from the machine's maintenance reminders. */
    static int maintainState(Req r, JsonObject m) {
        List<JsonObject> list = r.db.where("maintenances", x -> Db.eq(x, "carId", Db.text(m.get("id"))));
        if (list.stream().anyMatch(x -> Db.eq(x, "maintainStatus", 3))) return 3;
        return list.stream().anyMatch(x -> Db.eq(x, "maintainStatus", 1)) ? 2 : 1;
    }

    static List<JsonObject> alarms(Req r, JsonObject m) {
        return r.db.where("alarms", a -> Db.eq(a, "carId", Db.text(m.get("id"))));
    }

    static int faults(Req r, JsonObject m) {
        return alarms(r, m).size();
    }

    /** A listing row in the shape every machine list of the app reads. */
    static Map<String, Object> row(Req r, JsonObject m) {
        Map<String, Object> d = copy(m, "serialNo", "deviceNo", "nickname", "modelCode", "modelId", "productLineId", "runningState",
                "energy", "adcode", "lastLocation", "lastLocationLat", "lastLocationLng", "lastLocationTime");
        String id = Db.text(m.get("id"));
        JsonObject fence = r.db.find("fences", "carId", id);
        int keep = maintainState(r, m);
        d.put("carId", id);
        d.put("id", id);
        d.put("isOwner", isOwn(r, m) ? 1 : 0);
        d.put("faults", faults(r, m));
        d.put("needMaintain", keep == 2 ? 1 : keep == 3 ? 3 : 0);
        d.put("fenceId", fence == null ? "" : Db.text(fence.get("id")));
        d.put("totalWorkTime", Db.text(m.get("workhour")));
        d.put("workTime", num(CarDataApi.val(CarDataApi.record(r, m, LocalDate.now()), "hours")));
        return d;
    }

    /** {code, msg, data: one page, total} — the list answer of this part of the app. */
    static Map<String, Object> list(List<?> all, Req r) {
        Map<String, Object> out = BackendServer.ok(Db.page(all, r));
        out.put("total", String.valueOf(all.size()));
        return out;
    }

    static Map<String, Object> copy(JsonObject o, String... keys) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : keys) d.put(k, o.get(k));
        return d;
    }

    static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static boolean fuzzy(Req r, JsonObject m) {
        String q = r.str("fuzzy");
        return q.isEmpty() || Arrays.asList("nickname", "serialNo", "deviceNo", "modelCode").stream().anyMatch(k -> Db.text(m.get(k)).contains(q));
    }

    private static List<String> states(Req r, String key) {
        return Arrays.stream(r.str(key).split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static List<JsonObject> owned(Req r) {
        long me = r.userId();
        return r.db.where("machines", m -> Db.eq(m, "userId", me));
    }

    private static List<Map<String, Object>> owned(Req r, boolean search) {
        return owned(r).stream().filter(m -> !search || fuzzy(r, m)).map(m -> row(r, m)).collect(Collectors.toList());
    }

    private static JsonObject own(Req r, String field, String value) {
        for (JsonObject m : owned(r)) if (Db.eq(m, field, value)) return m;
        throw new ApiError(500, "设备不存在或不属于当前用户");
    }

    private static JsonObject bind(Req r, String code) {
        long me = r.userId();
        JsonObject m = r.db.find("machines", "serialNo", code);
        if (m == null) m = r.db.find("machines", "deviceNo", code);
        if (m == null) throw new ApiError(500, "设备不存在，请核对车架号");
        if (Db.eq(m, "userId", me)) throw new ApiError(500, "您已绑定该设备");
        if (!Db.eq(m, "userId", 0)) throw new ApiError(500, "该设备已被其他用户绑定");
        m.addProperty("userId", me);
        return m;
    }

    /** The registered user of the request's mobile (not the caller). */
    private static JsonObject target(Req r) {
        JsonObject u = r.db.find("users", "mobile", r.need("mobile"));
        if (u == null) throw new ApiError(500, "该手机号未注册，请对方先注册");
        if (Db.eq(u, "id", r.userId())) throw new ApiError(500, "不能操作给自己");
        return u;
    }

    /** The user's own machines named in carIdList. */
    private static List<JsonObject> cars(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.need("carIdList").split(",")) if (!id.trim().isEmpty()) out.add(own(r, "id", id.trim()));
        if (out.isEmpty()) throw new ApiError(500, "请选择车辆");
        return out;
    }

    private static JsonObject operator(Req r, String mobile) {
        long me = r.userId();
        List<JsonObject> l = r.db.where("operators", o -> Db.eq(o, "ownerId", me) && Db.eq(o, "mobile", mobile));
        return l.isEmpty() ? null : l.get(0);
    }

    private static String opMobile(Req r, JsonObject auth) {
        JsonObject op = r.db.find("operators", "id", Db.text(auth.get("operatorId")));
        return op == null ? "" : Db.text(op.get("mobile"));
    }

    /** An authorization on one of the user's own machines, by authId. */
    private static JsonObject auth(Req r) {
        JsonObject a = r.db.find("authorizations", "id", r.need("authId"));
        if (a == null) throw new ApiError(500, "授权不存在");
        own(r, "id", Db.text(a.get("carId")));
        return a;
    }

    private static Object detail(Req r) {
        JsonObject m = bySerial(r);
        boolean off = Db.eq(m, "runningState", 3);
        int line = (int) CarDataApi.val(m, "productLineId");
        double hours = CarDataApi.val(m, "workhour"), oil = CarDataApi.val(m, "totalOil");
        double mileage = CarDataApi.val(m, "mileage"), discharge = CarDataApi.val(m, "totalDischarge");
        Map<String, Object> d = copy(m, "deviceNo", "serialNo", "modelName", "modelId", "runningState", "lastLocation", "lastLocationLat",
                "lastLocationTime", "oil", "waterTemp", "engineSpeed", "workingMode", "workingRank", "batteryElectricityStatus",
                "batteryTemperatureMax", "batteryTemperatureMin");
        d.put("carId", Db.text(m.get("id")));
        d.put("carNickName", Db.text(m.get("nickname")));
        d.put("modelNo", Db.text(m.get("modelCode")));
        d.put("serialNoStr", Db.text(m.get("serialNo")));
        d.put("productLineId", String.valueOf(line));
        d.put("productLineName", line == 1 ? "挖掘机" : line == 2 ? "装载机" : "特种车");
        d.put("runningStateName", off ? "离线" : Db.eq(m, "runningState", 1) ? "工作中" : "开机");
        d.put("lastLocationLog", Db.text(m.get("lastLocationLng")));
        d.put("workhour", num(hours));
        d.put("totalOil", num(oil));
        d.put("mileage", mileage > 0 ? num(mileage) : "");
        d.put("AverageFuelConsumption", hours > 0 && oil > 0 ? num(oil / hours) : "");
        d.put("hundredFuelConsumption", mileage > 0 ? num(oil / mileage * 100) : "");
        d.put("totalEnergyCharge", electric(m) ? num(CarDataApi.val(m, "totalCharge")) : "");
        d.put("totelEnergyDischarge", electric(m) ? num(discharge) : "");
        d.put("batteryEnergyConsumptionAvg", electric(m) && hours > 0 ? num(discharge / hours) : "");
        d.put("gear", Db.text(m.get("workingRank")));
        d.put("isFaultAlert", faults(r, m) > 0 ? 1 : 0);
        d.put("isMaintainAlert", maintainState(r, m) > 1 ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("carDetail", d);
        Map<String, Object> out = BackendServer.ok(data);
        out.put("timestamp", LocalDateTime.now().format(TIME));
        return out;
    }
}
