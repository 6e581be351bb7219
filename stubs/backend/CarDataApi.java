// Stand-in backend: per-machine data — work reports, fences and their alarms, memos, maintenance reminders, part scans.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class CarDataApi {
    private CarDataApi() {
    }

    static void register(BackendServer s) {
        s.on("getReport", r -> report(r, "hours"));
        s.on("getOilReport", r -> report(r, "fuel"));
        s.on("getChargeRF", r -> report(r, "charge"));
        s.on("getConsumeRF", r -> report(r, "consume"));

        s.on("setNewFence", r -> {
            JsonObject m = MachineApi.car(r, r.need("carId"));
            if (r.db.find("fences", "carId", Db.text(m.get("id"))) != null) throw new ApiError(500, "该设备已设置电子围栏");
            JsonObject f = new JsonObject();
            f.addProperty("carId", Db.text(m.get("id")));
            f.addProperty("type", 3);
            fence(r, f, true);
            f.addProperty("createTime", LocalDateTime.now().format(MachineApi.TIME));
            return BackendServer.ok(Db.text(r.db.insert("fences", f).get("id")));
        });
        s.on("getEnclostreDetail", r -> {
            JsonObject m = MachineApi.car(r, r.need("carId"));
            JsonObject f = r.db.find("fences", "carId", Db.text(m.get("id")));
            if (f == null) throw new ApiError(500, "该设备未设置电子围栏");
            Map<String, Object> d = MachineApi.copy(f, "name", "address", "lat", "lng", "radius", "type");
            d.put("fenceId", Db.text(f.get("id")));
            d.put("serialNo", Db.text(m.get("serialNo")));
            return BackendServer.ok(d);
        });
        s.on("editNewFence", r -> {
            fence(r, myFence(r), false);
            return BackendServer.ok();
        });
        s.on("deleteNewFence", r -> {
            String id = Db.text(myFence(r).get("id"));
            r.db.delete("fences", "id", id);
            r.db.delete("fenceAlarms", "fenceId", id);
            return BackendServer.ok();
        });
        s.on("getEnclostreDetail2", r -> {
            String id = Db.text(myFence(r).get("id"));
            return MachineApi.list(r.db.where("fenceAlarms", a -> Db.eq(a, "fenceId", id)).stream()
                    .sorted(Comparator.comparing((JsonObject a) -> Db.text(a.get("startTime"))).reversed())
                    .map(a -> MachineApi.copy(a, "startTime", "endTime", "type")).collect(Collectors.toList()), r);
        });

        s.on("getMemo", r -> {
            String day = r.need("remarkDay");
            return all(memos(r).stream().filter(x -> Db.eq(x, "markDate", day)).collect(Collectors.toList()));
        });
        s.on("getNoteByMonth", r -> {
            String month = r.need("remarkMonth");
            List<Object> rows = new ArrayList<>();
            memos(r).stream().map(x -> Db.text(x.get("markDate"))).filter(d -> d.replace("-", "").startsWith(month))
                    .distinct().sorted().forEach(d -> rows.add(Map.of("markDate", d)));
            return all(rows);
        });
        s.on("setMemo", r -> {
            JsonObject m = MachineApi.bySerial(r);
            String text = r.need("markContent"), date = date(r.need("markDate")).toString();
            if (text.length() > 200) throw new ApiError(500, "备忘录不能超过200字");
            JsonObject x = new JsonObject();
            x.addProperty("userId", r.userId());
            x.addProperty("carId", Db.text(m.get("id")));
            x.addProperty("serialNo", Db.text(m.get("serialNo")));
            x.addProperty("markDate", date);
            x.addProperty("markContent", text);
            x.addProperty("createTime", LocalDateTime.now().format(MachineApi.TIME));
            return BackendServer.ok(Db.text(r.db.insert("memos", x).get("id")));
        });
        s.on("deleteNote", r -> {
            long me = r.userId();
            JsonObject x = r.db.find("memos", "id", r.need("id"));
            if (x == null || !Db.eq(x, "userId", me)) throw new ApiError(500, "备忘录不存在");
            r.db.delete("memos", "id", Db.text(x.get("id")));
            return BackendServer.ok();
        });

        s.on("maintainList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : MachineApi.visible(r)) {
                reminders(r, Db.text(m.get("id"))).stream().findFirst().ifPresent(x -> rows.add(reminder(r, m, x)));
            }
            rows.sort(Comparator.comparing((Map<String, Object> x) -> Db.text((JsonElement) x.get("alertTime"))).reversed());
            return MachineApi.list(rows, r);
        });
        s.on("maintainDetail", r -> {
            JsonObject m = MachineApi.car(r, r.need("carId"));
            return MachineApi.list(reminders(r, Db.text(m.get("id"))).stream().map(x -> reminder(r, m, x)).collect(Collectors.toList()), r);
        });

        s.on("getScanInfo", r -> {
            String code = r.need("param");
            JsonObject scan = new JsonObject();
            scan.addProperty("userId", r.userId());
            scan.addProperty("param", code);
            scan.addProperty("address", r.str("address"));
            scan.addProperty("lat", r.str("lat"));
            scan.addProperty("lon", r.str("lon"));
            scan.addProperty("time", LocalDateTime.now().format(MachineApi.TIME));
            JsonObject part = r.db.find("parts", "code", code);
            scan.addProperty("found", part != null);
            r.db.insert("scans", scan);
            if (part == null) throw new ApiError(500, "未查询到该配件信息，请谨防假冒");
            List<JsonObject> scans = r.db.where("scans", x -> Db.eq(x, "param", code));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("keys", List.of("物料编码", "物料名称", "规格型号", "建议零售价", "查询次数", "首次查询时间"));
            d.put("values", List.of(code, Db.text(part.get("name")), Db.text(part.get("spec")), "¥" + Db.text(part.get("price")),
                    String.valueOf(scans.size()), Db.text(scans.get(0).get("time"))));
            return BackendServer.ok(d);
        });
    }

    // ---- work records: one row per machine and day; "day" is the offset from today (0 today, -1 yesterday) ----

    static JsonObject record(Req r, JsonObject m, LocalDate date) {
        for (JsonObject w : r.db.where("workRecords", w -> Db.eq(w, "carId", Db.text(m.get("id"))))) {
            if (day(w).equals(date)) return w;
        }
        return null;
    }

    /** A numeric field of a row, 0 when the row or the field is missing. */
    static double val(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        try {
            return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static LocalDate day(JsonObject w) {
        return LocalDate.now().plusDays(w.get("day").getAsLong());
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw new ApiError(500, "日期格式错误");
        }
    }

    /** Week (type 3: startDate..endDate), month (2: startDate yyyy-MM) or year (1: startDate yyyy), by day or by month up to today. */
    private static Object report(Req r, String key) {
        JsonObject m = MachineApi.car(r, r.need("carId"));
        String type = r.need("type"), start = r.need("startDate");
        LocalDate from, to, today = LocalDate.now();
        try {
            if ("1".equals(type)) {
                from = LocalDate.of(Integer.parseInt(start.substring(0, 4)), 1, 1);
                to = from.withDayOfYear(from.lengthOfYear());
            } else if ("2".equals(type)) {
                from = YearMonth.parse(start.substring(0, 7)).atDay(1);
                to = from.withDayOfMonth(from.lengthOfMonth());
            } else {
                from = date(start);
                to = r.str("endDate").isEmpty() ? from.plusDays(6) : date(r.str("endDate"));
            }
        } catch (RuntimeException e) {
            throw new ApiError(500, "日期格式错误");
        }
        Map<String, Double> buckets = new LinkedHashMap<>();
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today); d = d.plusDays(1)) {
            buckets.put("1".equals(type) ? d.toString().substring(0, 7) : d.toString(), 0.0);
        }
        double sum = 0, hours = 0;
        int count = 0;
        for (JsonObject w : r.db.where("workRecords", w -> Db.eq(w, "carId", Db.text(m.get("id"))))) {
            LocalDate d = day(w);
            double v = val(w, key);
            if (d.isBefore(from) || d.isAfter(to) || d.isAfter(today) || v <= 0) continue;
            buckets.merge("1".equals(type) ? d.toString().substring(0, 7) : d.toString(), v, Double::sum);
            sum += v;
            hours += val(w, "hours");
            count++;
        }
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("xAxis", new ArrayList<>(buckets.keySet()));
        chart.put("yAxis", buckets.values().stream().map(MachineApi::num).collect(Collectors.toList()));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", String.valueOf(count));
        d.put("sum", MachineApi.num(sum));
        d.put("avg", MachineApi.num(count > 0 ? sum / count : 0));
        d.put("avgHour", "hours".equals(key) ? MachineApi.num(count > 0 ? sum / count : 0) : hours > 0 ? MachineApi.num(sum / hours) : "");
        d.put("chart", chart);
        return BackendServer.ok(d);
    }

    // ---- fences: one per machine; radius at most 500 ----

    private static JsonObject myFence(Req r) {
        JsonObject f = r.db.find("fences", "id", r.need("fenceId"));
        if (f == null) throw new ApiError(500, "电子围栏不存在");
        MachineApi.car(r, Db.text(f.get("carId")));
        return f;
    }

    /** Sets the fence fields the request carries (all of them when creating), after checking them all. */
    private static void fence(Req r, JsonObject f, boolean create) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"name", "radius", "lat", "lng", "type", "address"}) {
            String text = create && !k.equals("type") && !k.equals("address") ? r.need(k) : r.str(k);
            if (!text.isEmpty() || create && k.equals("address")) v.put(k, text);
        }
        try {
            for (String k : new String[]{"lat", "lng"}) if (v.containsKey(k)) v.put(k, Double.parseDouble((String) v.get(k)));
            for (String k : new String[]{"radius", "type"}) if (v.containsKey(k)) v.put(k, Integer.parseInt((String) v.get(k)));
        } catch (NumberFormatException e) {
            throw new ApiError(500, "围栏参数格式错误");
        }
        int radius = (int) v.getOrDefault("radius", 1), type = (int) v.getOrDefault("type", 1);
        if (radius <= 0 || radius > 500) throw new ApiError(500, "围栏半径需在1到500之间");
        if (type < 1 || type > 3) throw new ApiError(500, "围栏类型错误");
        v.forEach((k, x) -> f.add(k, x instanceof Number ? new JsonPrimitive((Number) x) : new JsonPrimitive((String) x)));
    }

    // ---- memos of the user for a machine ----

    private static List<JsonObject> memos(Req r) {
        long me = r.userId();
        String carId = Db.text(MachineApi.bySerial(r).get("id"));
        return r.db.where("memos", x -> Db.eq(x, "userId", me) && Db.eq(x, "carId", carId));
    }

    private static Map<String, Object> all(List<?> rows) {
        Map<String, Object> out = new LinkedHashMap<>(BackendServer.ok());
        out.remove("data");
        out.put("rows", rows);
        out.put("total", rows.size());
        return out;
    }

    // ---- maintenance reminders, newest first ----

    private static List<JsonObject> reminders(Req r, String carId) {
        return r.db.where("maintenances", x -> Db.eq(x, "carId", carId)).stream()
                .sorted(Comparator.comparing((JsonObject x) -> Db.text(x.get("alertTime"))).reversed()).collect(Collectors.toList());
    }

    private static Map<String, Object> reminder(Req r, JsonObject m, JsonObject x) {
        Map<String, Object> d = MachineApi.row(r, m);
        d.putAll(MachineApi.copy(x, "maintainName", "maintainPeriod", "maintainStatus", "alertTime"));
        d.put("remindId", Db.text(x.get("id")));
        return d;
    }
}
