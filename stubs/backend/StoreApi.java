// Stand-in backend: loans, daily sign-in and gold coins, the coin store with its orders, and delivery addresses.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class StoreApi {
    static final int SIGN_COINS = 10, FIVE_DAY_COINS = 20, MONTH_COINS = 100, SHARE_COINS = 5;

    private StoreApi() {
    }

    static void register(BackendServer s) {
        s.on("getLoanListNum", r -> {
            List<JsonObject> mine = loans(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("refunding", mine.stream().filter(l -> !Db.eq(l, "loanStatus", "2")).count());
            d.put("finished", mine.stream().filter(l -> Db.eq(l, "loanStatus", "2")).count());
            return BackendServer.ok(d);
        });
        s.on("getLoanList", r -> {
            boolean done = "2".equals(r.need("loanStatus"));
            return records(loans(r).stream().filter(l -> Db.eq(l, "loanStatus", "2") == done).map(l -> loan(r, l)).collect(Collectors.toList()), r);
        });
        s.on("getLoanDetail", r -> BackendServer.ok(loan(r, ownLoan(r))));
        s.on("getRedundHistory", r -> {
            String id = Db.text(ownLoan(r).get("id"));
            List<JsonObject> rows = r.db.where("repayments", p -> Db.eq(p, "financeId", id));
            rows.sort(Comparator.comparing((JsonObject p) -> Db.text(p.get("deductDateTime"))).reversed());
            return records(rows, r);
        });

        s.on("todayIsSigned", r -> BackendServer.ok(map("flag", signed(r, r.userId()).contains(LocalDate.now().toString()))));
        s.on("signIn", r -> {
            long me = r.userId();
            String today = LocalDate.now().toString();
            if (signed(r, me).contains(today)) throw new ApiError(500, "今日已签到");
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("date", today);
            r.db.insert("signIns", row);
            addCoins(r, me, SIGN_COINS, "sign", "每日签到", null);
            Map<String, Object> d = map("goldSum", SIGN_COINS);
            d.put("signCountDays", streak(r, me).size());
            return BackendServer.ok(d);
        });
        s.on("checkContinuitySign", r -> BackendServer.ok(rewards(r, r.userId())));
        s.on("continuitySignReward", r -> {
            long me = r.userId();
            String type = r.need("type");
            if (!type.equals("0") && !type.equals("1")) throw new ApiError(500, "奖励类型不正确");
            boolean five = type.equals("0");
            int state = (Integer) rewards(r, me).get(five ? "sign5Day" : "sign1Month");
            if (state == 0) throw new ApiError(500, "连续签到天数不足");
            if (state != 1) throw new ApiError(500, "奖励已领取");
            addCoins(r, me, five ? FIVE_DAY_COINS : MONTH_COINS, five ? "sign5Day" : "sign1Month",
                    five ? "连续签到5天奖励" : "连续签到一个月奖励", streak(r, me).get(0).toString());
            return BackendServer.ok(rewards(r, me));
        });
        s.on("getSignInCalendar", r -> {
            Set<String> days = signed(r, r.userId());
            String date = r.str("date");
            YearMonth month;
            try {
                month = date.length() >= 7 ? YearMonth.parse(date.substring(0, 7)) : YearMonth.now();
            } catch (RuntimeException e) {
                throw new ApiError(500, "日期格式不正确");
            }
            List<String> x = new ArrayList<>();
            List<Integer> y = new ArrayList<>();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                String day = month.atDay(d).toString();
                x.add(day);
                y.add(days.contains(day) ? 1 : 0);
            }
            Map<String, Object> chart = map("xAxis", x);
            chart.put("yAxis", y);
            return BackendServer.ok(map("chart", chart));
        });
        s.on("getMyGoldCoins", r -> BackendServer.ok(map("memberGolds", balance(r, r.userId()))));
        s.on("goldLogNum", r -> {
            List<JsonObject> mine = ledger(r, r.userId());
            Map<String, Object> d = map("obtain", String.valueOf(mine.stream().mapToInt(StoreApi::amount).filter(a -> a > 0).sum()));
            d.put("pay", -mine.stream().mapToInt(StoreApi::amount).filter(a -> a < 0).sum());
            return BackendServer.ok(d);
        });
        s.on("goldLogPageList", r -> {
            boolean income = !"2".equals(r.str("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : ledger(r, r.userId())) {
                if (amount(l) > 0 != income || amount(l) == 0) continue;
                JsonObject o = l.deepCopy();
                o.addProperty("goldNum", (amount(l) > 0 ? "+" : "") + amount(l));
                rows.add(o);
            }
            rows.sort(Comparator.comparing((JsonObject l) -> Db.text(l.get("createDate"))).thenComparing(l -> l.get("id").getAsLong()).reversed());
            return Db.rows(rows, r);
        });
        s.on("share", r -> {
            long me = r.userId();
            String type = r.need("coinType");
            String remark = type.equals("13") ? "工况分享" : type.equals("14") ? "位置分享" : type.equals("15") ? "机型分享" : null;
            if (remark == null) throw new ApiError(500, "分享类型不正确");
            String today = LocalDate.now().toString();
            boolean done = ledger(r, me).stream().anyMatch(l -> Db.eq(l, "kind", "share" + type) && Db.text(l.get("createDate")).startsWith(today));
            if (!done) addCoins(r, me, SHARE_COINS, "share" + type, remark, null);
            return BackendServer.ok(map("addCoins", done ? 0 : SHARE_COINS));
        });

        s.on("getAllCommodity", r -> {
            String q = r.str("fuzzy");
            return Db.rows(r.db.where("goods", g -> Db.text(g.get("name")).contains(q)), r);
        });
        s.on("getMyCashCommodity", r -> {
            int coins = balance(r, r.userId());
            return Db.rows(r.db.where("goods", g -> g.get("price").getAsDouble() <= coins), r);
        });
        s.on("getCommodityDetail", r -> BackendServer.ok(good(r)));
        s.on("orderInfoSubmit", r -> {
            long me = r.userId();
            JsonObject g = good(r);
            String name = r.need("receiverName"), phone = r.need("receiverPhone"), address = r.need("receiverAddress");
            if (g.get("qty").getAsInt() <= 0) throw new ApiError(500, "当前商品库存为0");
            int price = (int) Math.ceil(g.get("price").getAsDouble());
            if (balance(r, me) < price) throw new ApiError(500, "金币不足");
            g.addProperty("qty", g.get("qty").getAsInt() - 1);
            g.addProperty("exchangedQty", g.get("exchangedQty").getAsInt() + 1);
            addCoins(r, me, -price, "order", "兑换商品：" + Db.text(g.get("name")), null);
            JsonObject o = new JsonObject();
            long id = r.db.newId();
            o.addProperty("id", id);
            o.addProperty("userId", me);
            o.addProperty("orderNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
            o.add("goodId", g.get("id"));
            o.add("code", g.get("code"));
            o.add("goodName", g.get("name"));
            o.add("imgUrl", g.get("imgUrl"));
            o.addProperty("price", price);
            o.addProperty("orderDate", ServiceApi.now());
            o.addProperty("orderStatus", 1);
            o.addProperty("orderStatusName", "待发货");
            o.addProperty("receiverName", name);
            o.addProperty("receiverPhone", phone);
            o.addProperty("receiverAddress", address);
            o.addProperty("remark", r.str("remark"));
            r.db.insert("orders", o);
            return BackendServer.ok();
        });
        s.on("goldGoodsOrderPageList", r -> {
            long me = r.userId();
            List<JsonObject> rows = r.db.where("orders", o -> Db.eq(o, "userId", me));
            rows.sort(Comparator.comparing((JsonObject o) -> Db.text(o.get("orderDate"))).reversed());
            return Db.rows(rows, r);
        });

        s.on("getAddress", r -> {
            String grade = r.str("grade"), parent = r.str("id", "0");
            return all(r.db.where("regions", g -> grade.isEmpty() ? Db.eq(g, "parentId", parent) : Db.eq(g, "grade", grade)));
        });
        s.on("getManagerAddressList", r -> {
            long me = r.userId();
            List<JsonObject> rows = r.db.where("addresses", a -> Db.eq(a, "userId", me));
            rows.sort(Comparator.comparing((JsonObject a) -> !Db.eq(a, "isDefault", 1)).thenComparing(a -> -a.get("id").getAsLong()));
            return all(rows.stream().map(a -> address(r, a)).collect(Collectors.toList()));
        });
        s.on("getDefaultAddress", r -> {
            long me = r.userId();
            List<JsonObject> rows = r.db.where("addresses", a -> Db.eq(a, "userId", me));
            JsonObject a = rows.stream().filter(x -> Db.eq(x, "isDefault", 1)).findFirst().orElse(rows.isEmpty() ? null : rows.get(rows.size() - 1));
            return BackendServer.ok(a == null ? null : address(r, a));
        });
        s.on("saveAddress", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("userId", r.userId());
            fill(r, a);
            r.db.insert("addresses", a);
            return BackendServer.ok();
        });
        s.on("editAddress", r -> BackendServer.ok(address(r, fill(r, ownAddress(r)))));
        s.on("deleteAddressById", r -> {
            r.db.table("addresses").remove(ownAddress(r));
            return BackendServer.ok();
        });
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k, v);
        return m;
    }

    /** {code, msg, rows} with every row (no paging). */
    private static Map<String, Object> all(List<JsonObject> rows) {
        Map<String, Object> m = BackendServer.ok();
        m.remove("data");
        m.put("rows", rows);
        return m;
    }

    /** A page as the loan screens read it: data {current, pages, records, size, total}. */
    private static Map<String, Object> records(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.num("pageSize", 10));
        Map<String, Object> d = map("current", String.valueOf(Math.max(1, r.num("pageNo", r.num("pageNum", 1)))));
        d.put("pages", String.valueOf((all.size() + size - 1) / size));
        d.put("records", Db.page(all, r));
        d.put("size", String.valueOf(size));
        d.put("total", String.valueOf(all.size()));
        return BackendServer.ok(d);
    }

    // ---- loans ----

    private static List<JsonObject> loans(Req r) {
        long me = r.userId();
        return r.db.where("loans", l -> Db.eq(l, "userId", me));
    }

    private static JsonObject ownLoan(Req r) {
        long me = r.userId();
        JsonObject l = r.db.get("loans", "id", r.need("financeId"), "贷款信息不存在");
        if (!Db.eq(l, "userId", me)) throw new ApiError(500, "贷款信息不存在");
        return l;
    }

    /** The loan with its periods paid and remaining balance counted from its repayments. */
    private static JsonObject loan(Req r, JsonObject l) {
        JsonObject o = l.deepCopy();
        String id = Db.text(l.get("id"));
        List<JsonObject> paid = r.db.where("repayments", p -> Db.eq(p, "financeId", id));
        BigDecimal rest = new BigDecimal(Db.text(l.get("financeMoney")));
        for (JsonObject p : paid) rest = rest.subtract(new BigDecimal(Db.text(p.get("actualAmt"))));
        o.addProperty("financeId", id);
        o.addProperty("yetPeriodAmt", paid.size());
        o.addProperty("rentMoney", rest.max(BigDecimal.ZERO).setScale(2).toPlainString());
        return o;
    }

    // ---- sign-in and coins ----

    private static Set<String> signed(Req r, long me) {
        return r.db.where("signIns", x -> Db.eq(x, "userId", me)).stream().map(x -> Db.text(x.get("date"))).collect(Collectors.toSet());
    }

    /** The days of the current run of daily sign-ins (ending today, or yesterday while today is open), oldest first. */
    private static List<LocalDate> streak(Req r, long me) {
        Set<String> days = signed(r, me);
        LocalDate d = LocalDate.now();
        if (!days.contains(d.toString())) d = d.minusDays(1);
        List<LocalDate> run = new ArrayList<>();
        for (; days.contains(d.toString()); d = d.minusDays(1)) run.add(0, d);
        return run;
    }

    /** sign5Day: 0 not reached, 1 can be received, 2 received; sign1Month: 0, 1, and 3 received (the values the sign-in screen reads). */
    private static Map<String, Object> rewards(Req r, long me) {
        List<LocalDate> run = streak(r, me);
        String start = run.isEmpty() ? "" : run.get(0).toString();
        Map<String, Object> d = new LinkedHashMap<>();
        String[] kinds = {"sign5Day", "sign1Month"};
        int[] need = {5, YearMonth.now().lengthOfMonth()}, got = {2, 3};
        for (int i = 0; i < 2; i++) {
            String kind = kinds[i];
            boolean received = !run.isEmpty() && ledger(r, me).stream().anyMatch(l -> Db.eq(l, "kind", kind) && Db.eq(l, "streakStart", start));
            d.put(kind, received ? got[i] : run.size() >= need[i] ? 1 : 0);
        }
        return d;
    }

    private static List<JsonObject> ledger(Req r, long me) {
        return r.db.where("coinLedger", l -> Db.eq(l, "userId", me));
    }

    private static int amount(JsonObject l) {
        return l.get("amount").getAsInt();
    }

    static int balance(Req r, long me) {
        return ledger(r, me).stream().mapToInt(StoreApi::amount).sum();
    }

    static void addCoins(Req r, long me, int amount, String kind, String remark, String streakStart) {
        JsonObject l = new JsonObject();
        l.addProperty("userId", me);
        l.addProperty("amount", amount);
        l.addProperty("kind", kind);
        l.addProperty("remark", remark);
        l.addProperty("createDate", ServiceApi.now());
        if (streakStart != null) l.addProperty("streakStart", streakStart);
        r.db.insert("coinLedger", l);
    }

    // ---- store and addresses ----

    private static JsonObject good(Req r) {
        return r.db.get("goods", "id", r.need("goodId"), "商品不存在");
    }

    private static JsonObject ownAddress(Req r) {
        long me = r.userId();
        JsonObject a = r.db.get("addresses", "id", r.need("id"), "地址不存在");
        if (!Db.eq(a, "userId", me)) throw new ApiError(500, "地址不存在");
        return a;
    }

    private static JsonObject region(Req r, String key, int grade, String parent) {
        JsonObject g = r.db.find("regions", "id", r.need(key));
        if (g == null || !Db.eq(g, "grade", grade) || !Db.eq(g, "parentId", parent)) throw new ApiError(500, "请选择所在地区");
        return g;
    }

    /** Validates the form and writes it into the address; a new default clears the user's other default. */
    private static JsonObject fill(Req r, JsonObject a) {
        if (!r.need("name").matches("[a-zA-Z\\u4e00-\\u9fa5]+")) throw new ApiError(500, "收件人名称仅支持字母或者汉字");
        if (!r.need("mobile").matches("1[3-9]\\d{9}")) throw new ApiError(500, "手机号码格式不对，请重新输入");
        region(r, "country", 3, region(r, "city", 2, region(r, "province", 1, "0").get("id").getAsString()).get("id").getAsString());
        for (String k : new String[]{"name", "mobile", "province", "city", "country"}) a.addProperty(k, r.str(k));
        a.addProperty("address", r.need("address"));
        int def = "1".equals(r.str("isDefault")) ? 1 : 0;
        if (def == 1) {
            for (JsonObject o : r.db.table("addresses")) {
                if (Db.eq(o, "userId", Db.text(a.get("userId")))) o.addProperty("isDefault", 0);
            }
        }
        a.addProperty("isDefault", def);
        return a;
    }

    private static JsonObject address(Req r, JsonObject a) {
        JsonObject o = a.deepCopy();
        for (String k : new String[]{"province", "city", "country"}) {
            JsonObject g = r.db.find("regions", "id", Db.text(a.get(k)));
            o.addProperty(k + "Name", g == null ? "" : Db.text(g.get("value")));
        }
        return o;
    }
}
