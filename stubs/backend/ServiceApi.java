// Stand-in backend: service — suggestions, machine feedback, uploads, repair reports and questionnaires.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(BackendServer s) {
        BackendServer.Handler saveMaintain = r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.userId());
            row.addProperty("protocolContent", r.need("protocolContent"));
            row.addProperty("name", r.need("name"));
            row.addProperty("phone", phone(r));
            String[] pics = {"picPathFirst", "picPathSecond", "picPathThird"};
            for (int i = 0; i < 3; i++) {
                String part = "file" + (i + 1);
                row.addProperty(pics[i], r.files.containsKey(part) ? store(r, part, "suggest") : "");
            }
            row.addProperty("createTime", now());
            row.addProperty("resultState", 0);
            row.addProperty("resultContent", "");
            row.addProperty("picPathFirstReply", "");
            row.addProperty("updateTime", "");
            r.db.insert("suggestions", row);
            return BackendServer.ok();
        };
        s.on("saveMaintain", saveMaintain);
        s.on("lBizSuggest/saveMaintain", saveMaintain);
        s.on("getAdvice", r -> {
            long me = r.userId();
            String q = r.str("protocolContent");
            List<JsonObject> rows = r.db.where("suggestions", a -> Db.eq(a, "userId", me) && Db.text(a.get("protocolContent")).contains(q));
            Comparator<JsonObject> byTime = Comparator.comparing((JsonObject a) -> Db.text(a.get("createTime"))).thenComparing(a -> a.get("id").getAsLong());
            rows.sort("asc".equals(r.str("order")) ? byTime : byTime.reversed());
            return Db.rows(rows, r);
        });
        s.on("queryDetails", r -> BackendServer.ok(suggestion(r)));
        s.on("deleteSuggest", r -> {
            r.db.table("suggestions").remove(suggestion(r));
            return BackendServer.ok();
        });

        s.on("setFeed", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.userId());
            row.addProperty("serialNo", r.need("serialNo"));
            if (!r.need("questionType").matches("[1-4](,[1-4])*")) throw new ApiError(500, "问题类型不正确");
            for (String k : new String[]{"questionType", "nameplateFile", "displayScreenFile", "questionDescribe"}) {
                row.addProperty(k, r.str(k));
            }
            row.addProperty("createTime", now());
            r.db.insert("feedbacks", row);
            return BackendServer.ok();
        });
        s.on("setFeed2", r -> {
            r.needUser();
            if (!r.files.containsKey("uploadFile")) throw new ApiError(500, "请选择上传文件");
            return BackendServer.ok(store(r, "uploadFile", "2".equals(r.str("interfaceType")) ? "report" : "feedback"));
        });
        s.on("lSysMember/appMbrImgUploadFile", r -> {
            r.needUser();
            if (r.files.isEmpty()) throw new ApiError(500, "请选择上传文件");
            return BackendServer.ok(r.files.keySet().stream().sorted().map(k -> store(r, k, "member")).collect(Collectors.joining(",")));
        });

        s.on("addReport", r -> {
            long me = r.userId();
            JsonObject car = r.db.get("machines", "id", r.need("carId"), "设备不存在");
            String type = r.need("type");
            if (!type.equals("1") && !type.equals("2")) throw new ApiError(500, "请选择服务类型");
            String contacts = r.need("contacts"), faultDesc = r.need("faultDesc");
            if (contacts.length() > 10) throw new ApiError(500, "联系人填写有误");
            if (faultDesc.length() > 50) throw new ApiError(500, "故障描述不能超过50字");
            double hours;
            try {
                hours = Double.parseDouble(r.need("workHours"));
            } catch (NumberFormatException e) {
                throw new ApiError(500, "工作小时填写有误");
            }
            if (hours < 0 || hours > 100000) throw new ApiError(500, "工作小时填写有误");
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("carId", Db.text(car.get("id")));
            for (String k : new String[]{"serialNo", "nickname", "modelCode", "productLineId"}) row.add(k, car.get(k));
            row.addProperty("type", Integer.parseInt(type));
            row.addProperty("status", 1);
            row.addProperty("contacts", contacts);
            row.addProperty("phone", phone(r));
            row.addProperty("carAddress", r.str("carAddress"));
            row.addProperty("workHours", r.str("workHours"));
            row.addProperty("faultDesc", faultDesc);
            row.addProperty("picUrlList", r.str("picUrlList"));
            row.addProperty("submitTime", now());
            r.db.insert("repairReports", row);
            return BackendServer.ok();
        });
        s.on("getReportList", r -> {
            long me = r.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rep : r.db.where("repairReports", a -> Db.eq(a, "userId", me))) {
                JsonObject o = rep.deepCopy();
                JsonObject car = r.db.find("machines", "id", Db.text(rep.get("carId")));
                o.add("runningState", car != null ? car.get("runningState") : rep.get("runningState"));
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject a) -> Db.text(a.get("submitTime"))).reversed());
            return BackendServer.ok(out);
        });

        s.on("QAList", r -> {
            long me = r.userId();
            return Db.rows(questionnaires(r).stream().map(q -> withAnswers(r, q, me)).collect(Collectors.toList()), r);
        });
        s.on("qaNoLogin", r -> Db.rows(questionnaires(r).stream().map(q -> withAnswers(r, q, -1)).collect(Collectors.toList()), r));
        s.on("QAUndo", r -> {
            long me = r.userId();
            return BackendServer.ok(r.db.table("questionnaires").stream().filter(q -> answer(r, q, me) == null).count());
        });
        s.on("getQADetail", r -> {
            long me = r.userId();
            return BackendServer.ok(withAnswers(r, questionnaire(r, r.need("questionnaireId")), me));
        });
        s.on("QAAnswer", r -> {
            long me = r.userId();
            JsonObject q = questionnaire(r, r.need("questionnaireId"));
            if (answer(r, q, me) != null) throw new ApiError(500, "您已提交过该问卷");
            JsonArray items = q.getAsJsonArray("items");
            JsonElement sent = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("items") : null;
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() != items.size()) throw new ApiError(500, "问卷答案与题目不符");
            JsonArray picks = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                JsonArray options = sent.getAsJsonArray().get(i).getAsJsonObject().getAsJsonArray("options");
                if (options == null || options.size() != item.getAsJsonArray("options").size()) throw new ApiError(500, "问卷答案与题目不符");
                JsonArray chosen = new JsonArray();
                for (int j = 0; j < options.size(); j++) {
                    if ("1".equals(Db.text(options.get(j).getAsJsonObject().get("selected")))) chosen.add(j);
                }
                if (chosen.size() == 0 && "1".equals(Db.text(item.get("required")))) throw new ApiError(500, "请选择第" + (i + 1) + "题答案");
                if (chosen.size() > 1 && "1".equals(Db.text(item.get("type")))) throw new ApiError(500, "第" + (i + 1) + "题为单选题");
                picks.add(chosen);
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("questionnaireId", Db.text(q.get("questionnaireId")));
            row.add("picks", picks);
            row.addProperty("createTime", now());
            r.db.insert("qaAnswers", row);
            return BackendServer.ok();
        });
    }

    static String now() {
        return LocalDateTime.now().format(MachineApi.TIME);
    }

    private static String phone(Req r) {
        if (!r.need("phone").matches("1\\d{10}")) throw new ApiError(500, "手机号格式不正确");
        return r.str("phone");
    }

    /** Keeps an uploaded part in the uploads table and returns its new relative path. */
    static String store(Req r, String part, String folder) {
        String file = r.fileNames.getOrDefault(part, "");
        int dot = file.lastIndexOf('.');
        long id = r.db.newId();
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        JsonObject u = r.user();
        row.addProperty("userId", u == null ? 0 : u.get("id").getAsLong());
        row.addProperty("path", "upload/" + folder + "/" + LocalDate.now().toString().replace("-", "") + "/" + id
                + (dot >= 0 ? file.substring(dot).toLowerCase() : ".jpg"));
        row.addProperty("fileName", file);
        row.addProperty("fileType", r.str("fileType", "1"));
        row.addProperty("data", Base64.getEncoder().encodeToString(r.files.get(part)));
        r.db.insert("uploads", row);
        return Db.text(row.get("path"));
    }

    private static JsonObject suggestion(Req r) {
        long me = r.userId();
        JsonObject row = r.db.get("suggestions", "id", r.need("id"), "建议不存在");
        if (!Db.eq(row, "userId", me)) throw new ApiError(500, "建议不存在");
        return row;
    }

    private static List<JsonObject> questionnaires(Req r) {
        List<JsonObject> all = new ArrayList<>(r.db.table("questionnaires"));
        all.sort(Comparator.comparing((JsonObject q) -> Db.text(q.get("releaseDate"))).reversed());
        return all;
    }

    private static JsonObject questionnaire(Req r, String id) {
        return r.db.get("questionnaires", "questionnaireId", id, "问卷不存在");
    }

    private static JsonObject answer(Req r, JsonObject q, long userId) {
        for (JsonObject a : r.db.table("qaAnswers")) {
            if (Db.eq(a, "userId", userId) && Db.eq(a, "questionnaireId", Db.text(q.get("questionnaireId")))) return a;
        }
        return null;
    }

    /** The questionnaire as the app reads it: isAnswer for the user, and each option's selected flag from the user's answer. */
    private static JsonObject withAnswers(Req r, JsonObject q, long userId) {
        JsonObject o = q.deepCopy();
        JsonObject a = answer(r, q, userId);
        o.addProperty("isAnswer", a == null ? 0 : 1);
        JsonArray items = o.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonArray options = items.get(i).getAsJsonObject().getAsJsonArray("options");
            JsonArray picked = a == null ? new JsonArray() : a.getAsJsonArray("picks").get(i).getAsJsonArray();
            for (int j = 0; j < options.size(); j++) {
                boolean on = false;
                for (JsonElement p : picked) on |= p.getAsInt() == j;
                options.get(j).getAsJsonObject().addProperty("selected", on ? 1 : 0);
            }
        }
        return o;
    }
}
