/*
 * Backend stand-in: the access endpoints (log in, phone codes, password change, log out).
 * Staff members live in the "staff" table; the password is stored as the digest the app sends.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class Access {
    static void install(Backend b) {
        b.on(Backend.PERSONNEL + "/user/login", "登录成功", call -> {
            JsonObject staff = b.find("staff", "phone", call.str("phone"));
            if (staff == null || !staff.get("password").getAsString().equals(call.str("password"))) {
                throw new Backend.Fail("手机号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, staff.get("personnelId").getAsInt());
            JsonObject user = staff.deepCopy();
            user.remove("password");
            user.addProperty("token", token);
            return user;
        });
        b.on(Backend.COMMON + "/authPhone", "验证码已发送", call -> {
            if (!call.has("phone")) {
                throw new Backend.Fail("请输入手机号");
            }
            String code = String.format("%06d", new SecureRandom().nextInt(1000000));
            b.table("authCodes").removeIf(row -> row.get("phone").getAsString().equals(call.str("phone")));
            JsonObject row = new JsonObject();
            row.addProperty("phone", call.str("phone"));
            row.addProperty("code", code);
            b.table("authCodes").add(row);
            // The six-digit code is printed to standard output here instead of being sent to the
            // phone by SMS, as the "验证码已发送" reply claims.
            System.out.println("SMS to " + call.str("phone") + ": " + code);
            return null;
        });
        b.on(Backend.PERSONNEL + "/user/updatePassword", "密码修改成功", call -> {
            JsonObject code = b.find("authCodes", "phone", call.str("phone"));
            if (code == null || !code.get("code").getAsString().equals(call.str("authCode"))) {
                throw new Backend.Fail("验证码错误");
            }
            JsonObject staff = b.find("staff", "phone", call.str("phone"));
            if (staff == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            staff.addProperty("password", call.str("password"));
            b.table("authCodes").remove(code);
            return null;
        });
        b.on(Backend.PERSONNEL + "/user/logout", "账号已注销", call -> {
            b.tokens.values().removeIf(id -> call.staff != null && id == call.staff.get("personnelId").getAsInt());
            return null;
        });
    }
}
