// Backend stand-in: web-service methods of login and the forgotten password.
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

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
    }
}
