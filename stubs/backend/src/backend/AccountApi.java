/*
 * Part of the backend stand-in (see Backend): login by SMS code, and the school's face-recognition support.
 *
 * getSmscode stands in for the SMS service: it makes a random code for the phone number, keeps it in
 * "smscodes" {account, code, ctime} and prints it to the log. login takes that code once and answers the
 * teacher whose account is the phone number. "facesupport" rows {classid, support} say which classes have
 * face recognition ("1"); a class without a row has none.
 */
package backend;

import org.json.JSONObject;

import java.security.SecureRandom;

final class AccountApi {
    private static final SecureRandom random = new SecureRandom();

    private AccountApi() {
    }

    static void register() {
        Backend.route("api/app/getSmscode", (req, s) -> {
            String account = req.p("account");
            if (account.isEmpty()) {
                return Backend.fail("请输入手机号");
            }
            String code = String.valueOf(1000 + random.nextInt(9000));
            s.delete("smscodes", "account", account);
            s.insert("smscodes", new JSONObject().put("account", account).put("code", code).put("ctime", Store.now()));
            System.out.println("[SMS] " + account + " 验证码: " + code);
            return Backend.ok("");
        });
        Backend.route("api/app/login", (req, s) -> {
            JSONObject sent = s.row("smscodes", "account", req.p("account"));
            if (sent == null || !sent.optString("code").equals(req.p("code"))) {
                return Backend.fail("验证码错误");
            }
            JSONObject t = s.row("teachers", "account", req.p("account"));
            if (t == null) {
                return Backend.fail("该手机号未注册");
            }
            s.delete("smscodes", "account", req.p("account"));
            return Backend.ok(new JSONObject().put("id", t.get("id")).put("account", t.get("account"))
                    .put("nickname", t.get("nickname")).put("schoolid", t.get("schoolid")));
        });
        Backend.route("api/app/getFaceSupportInfo", (req, s) -> {
            JSONObject row = s.row("facesupport", "classid", req.p("classid"));
            return Backend.ok(new JSONObject().put("support", row == null ? "0" : row.optString("support")));
        });
    }
}
