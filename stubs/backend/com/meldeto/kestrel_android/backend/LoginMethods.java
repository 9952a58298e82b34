// Backend stand-in: web-service methods of login and the forgotten password.
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

class LoginMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the coach of this ID-card number and MD5 password, without the password
        server.on("coachLogin", p -> {
            for (JsonObject row : store.table("coaches")) {
                if (row.get("ciIdentifyNum").getAsString().equals(p.get("sfzhm"))
                        && row.get("pwd").getAsString().equals(p.get("pwd"))) {
                    JsonObject coach = row.deepCopy();
                    coach.remove("pwd");
                    return coach;
                }
            }
            throw new Failure("用户名或密码错误");
        });

        // the phone of an account
        server.on("findUserTelIsExist", p -> coach(store, p.get("userName")).get("ciTelephone").getAsString());

        // a random code for the account and its phone, kept as "randCode:<account>" (no SMS gateway: tests read it there)
        server.on("sendRandCode", p -> {
            if (!coach(store, p.get("loginCode")).get("ciTelephone").getAsString().equals(p.get("tel"))) {
                throw new Failure("手机号与账号不符");
            }
            String code = String.format("%06d", new SecureRandom().nextInt(1000000));
            store.state.put("randCode:" + p.get("loginCode"), code);
            return "验证码已发送";
        });

        server.on("checkRand", p -> {
            if (!p.get("randCode").equals(store.state.get("randCode:" + p.get("userName")))) {
                throw new Failure("验证码错误");
            }
            return "验证通过";
        });

        // the new password, kept as its MD5
        server.on("savePwd", p -> {
            coach(store, p.get("userName")).addProperty("pwd", BackendServer.md5(p.get("pwd")));
            return "密码修改成功";
        });
    }

    private static JsonObject coach(Store store, String identifyNum) throws Failure {
        for (JsonObject row : store.table("coaches")) {
            if (row.get("ciIdentifyNum").getAsString().equals(identifyNum)) {
                return row;
            }
        }
        throw new Failure("该用户不存在");
    }
}
