// Stand-in backend: accounts — SMS codes, logins, tokens and the user's profile.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.on("getCode", r -> {
            r.db.issueCode(mobile(r));
            return BackendServer.ok();
        });
        s.on("setCode", r -> {
            String mobile = mobile(r);
            if (!r.db.useCode(mobile, r.str("captcha"))) throw new ApiError(500, "验证码错误");
            JsonObject user = r.db.find("users", "mobile", mobile);
            if (user == null) user = newUser(r, mobile);
            return BackendServer.ok(login(r, user));
        });
        s.on("getLogin", r -> {
            JsonObject user = r.db.find("users", "mobile", r.str("mobile"));
            if (user == null || !Db.eq(user, "password", r.str("password")) || r.str("password").isEmpty()) {
                throw new ApiError(500, "账号或密码错误");
            }
            return BackendServer.ok(login(r, user));
        });
        s.on("getOneLogin", r -> {
            JsonObject user = r.db.find("users", "mobile", r.str("mobile"));
            if (user == null || r.str("key").isEmpty() || !Db.eq(user, "key", r.str("key"))) {
                throw new ApiError(500, "登录已失效，请重新登录");
            }
            return BackendServer.ok(login(r, user));
        });
        s.on("modifyGetCode", r -> {
            r.needUser();
            r.db.issueCode(freeMobile(r, r.str("newMobile")));
            return BackendServer.ok();
        });
        s.on("modifyPhone", r -> {
            JsonObject user = r.needUser();
            String mobile = freeMobile(r, r.str("newMobile"));
            if (!r.db.useCode(mobile, r.str("verifiCode"))) throw new ApiError(500, "验证码错误");
            user.addProperty("mobile", mobile);
            return BackendServer.ok();
        });
        s.on("setPsw", r -> {
            JsonObject user = r.needUser();
            String psw = r.need("newPassword");
            if (!psw.equals(r.str("confirmPassword"))) throw new ApiError(500, "两次输入的密码不一致");
            if (!psw.matches("\\S{6,24}")) throw new ApiError(500, "密码须为6-24位字符");
            String old = Db.text(user.get("password"));
            if (!old.isEmpty() && !old.equals(r.str("password"))) throw new ApiError(500, "原密码错误");
            user.addProperty("password", psw);
            return BackendServer.ok();
        });
        s.on("getOpenId", r -> {
            JsonObject link = thirdLink(r, r.need("openId"), r.need("type"));
            JsonObject user = link == null ? null : r.db.find("users", "id", Db.text(link.get("userId")));
            if (user != null) return BackendServer.ok(login(r, user));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hasMobile", false);
            data.put("hasPassword", false);
            return BackendServer.ok(data);
        });
        s.on("thirdRegiste", r -> {
            String openId = r.need("openId");
            String type = r.need("type");
            String mobile = mobile(r);
            if (!r.db.useCode(mobile, r.str("captcha"))) throw new ApiError(500, "验证码错误");
            JsonObject user = r.db.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(r, mobile);
                if (!r.str("nickname").isEmpty()) user.addProperty("nickname", r.str("nickname"));
            }
            long userId = user.get("id").getAsLong();
            r.db.table("acctThirdLinks").removeIf(l -> Db.eq(l, "type", type) && (Db.eq(l, "openId", openId) || Db.eq(l, "userId", userId)));
            JsonObject link = new JsonObject();
            link.addProperty("type", type);
            link.addProperty("openId", openId);
            link.addProperty("userId", userId);
            r.db.insert("acctThirdLinks", link);
            return BackendServer.ok(login(r, user));
        });
        // The stand-in can't verify a Google token: the e-mail is the account (kept as its mobile, as the app shows it).
        s.on("googleLogin", r -> {
            String email = r.need("email");
            if (!email.contains("@")) throw new ApiError(500, "邮箱格式不正确");
            JsonObject user = r.db.find("users", "email", email);
            if (user == null) user = r.db.find("users", "mobile", email);
            if (user == null) {
                user = newUser(r, email);
                user.addProperty("nickname", email.substring(0, email.indexOf('@')));
                user.addProperty("email", email);
            }
            return BackendServer.ok(login(r, user));
        });
        s.on("getUserInfo", r -> {
            JsonObject user = r.needUser();
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("nickName", Db.text(user.get("nickname")));
            u.put("mobile", Db.text(user.get("mobile")));
            u.put("avatar", Db.text(user.get("avatar")));
            u.put("memberName", Db.text(user.get("memberName")));
            u.put("idCard", Db.text(user.get("idCard")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userType", user.has("userType") ? user.get("userType").getAsInt() : 0);
            data.put("user", u);
            return BackendServer.ok(data);
        });
        s.on("modifyName", r -> {
            JsonObject user = r.needUser();
            user.addProperty("nickname", r.need("nickName"));
            return BackendServer.ok();
        });
        s.on("uploadFace", r -> {
            JsonObject user = r.needUser();
            byte[] bytes = r.files.get("file");
            if (bytes == null || bytes.length == 0) throw new ApiError(500, "请选择图片");
            String name = r.fileNames.get("file");
            String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            JsonObject row = new JsonObject();
            long id = r.db.newId();
            row.addProperty("id", id);
            row.addProperty("userId", user.get("id").getAsLong());
            row.addProperty("path", "avatar/" + user.get("id").getAsLong() + "/" + id + ext);
            row.addProperty("data", Base64.getEncoder().encodeToString(bytes));
            r.db.insert("avatars", row);
            user.addProperty("avatar", row.get("path").getAsString());
            return BackendServer.ok(row.get("path").getAsString());
        });
        s.on("nickAvaterList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String mobile : r.str("mobileListStr").split(",")) {
                JsonObject user = mobile.trim().isEmpty() ? null : r.db.find("users", "mobile", mobile.trim());
                if (user == null) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("avatar", Db.text(user.get("avatar")));
                a.put("mobile", Db.text(user.get("mobile")));
                a.put("nickName", Db.text(user.get("nickname")));
                list.add(a);
            }
            return BackendServer.ok(list);
        });
        s.on("accountCancellation", r -> {
            long id = r.userId();
            r.db.delete("users", "id", id);
            r.db.delete("acctThirdLinks", "userId", id);
            r.db.delete("menuOrders", "userId", id);
            r.db.delete("avatars", "userId", id);
            r.db.dropTokens(id);
            return BackendServer.ok();
        });
    }

    /** A well-formed mobile that no account uses yet. */
    private static String freeMobile(Req r, String mobile) {
        if (!mobile.matches("\\d{11}")) throw new ApiError(500, "手机号格式不正确");
        if (r.db.find("users", "mobile", mobile) != null) throw new ApiError(500, "该手机号已被注册");
        return mobile;
    }

    private static JsonObject thirdLink(Req r, String openId, String type) {
        for (JsonObject l : r.db.table("acctThirdLinks")) {
            if (Db.eq(l, "openId", openId) && Db.eq(l, "type", type)) return l;
        }
        return null;
    }

    static String mobile(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("\\d{11}")) throw new ApiError(500, "手机号格式不正确");
        return mobile;
    }

    static JsonObject newUser(Req r, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("avatar", "");
        user.addProperty("userType", 1);
        return r.db.insert("users", user);
    }

    /** Logs the user in: a new token, and a new one-click key that replaces the last one. */
    static Map<String, Object> login(Req r, JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("key", key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", r.db.issueToken(user));
        data.put("key", key);
        data.put("mobile", Db.text(user.get("mobile")));
        data.put("hasMobile", !Db.text(user.get("mobile")).isEmpty());
        data.put("hasPassword", !Db.text(user.get("password")).isEmpty());
        return data;
    }
}
