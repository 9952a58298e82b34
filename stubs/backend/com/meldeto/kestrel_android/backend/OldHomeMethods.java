// Backend stand-in: web-service methods of the old home grid: the school (table schools), the coach's cars (table cars),
// a trainee's training hours and scores (table trainscores).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class OldHomeMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the school by its number
        server.on("getSchInfoByJxbh", p -> {
            List<JsonObject> found = store.where("schools", p, "jxbh");
            if (found.isEmpty()) {
                throw new Failure("没有该驾校信息");
            }
            return found.get(0);
        });

        // the cars of the coach whose ID-card the request gives as jlybh
        server.on("getCarInfoListByJlybh", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.table("cars")) {
                if (row.get("coaSfzhm").getAsString().equals(p.get("jlybh"))) {
                    found.add(row);
                }
            }
            return found;
        });

        // the three subjects' hours, scores and states of a trainee, by ID-card and car type
        server.on("queryTrainAndScore", p -> {
            List<JsonObject> found = store.where("trainscores", p, "sfzmhm", "cx");
            if (found.isEmpty()) {
                throw new Failure("未查询到该学员的学时信息");
            }
            return found.get(0);
        });
    }
}
