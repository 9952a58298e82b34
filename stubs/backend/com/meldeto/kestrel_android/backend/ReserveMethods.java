// Backend stand-in: web-service methods of the coach's plans and their trainees' reservations (my plans screen).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ReserveMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the coach's (account) plans, of one date (taskTime) when given, a page at a time
        server.on("getPlanInfos", p -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject row : store.table("plans")) {
                if (row.get("user").getAsString().equals(p.get("account"))
                        && (p.get("taskTime").isEmpty() || row.get("taskTime").getAsString().equals(p.get("taskTime")))) {
                    plans.add(row);
                }
            }
            return store.page(plans, p);
        });

        server.on("deletePlanInfo", p -> {
            if (!store.table("plans").removeAll(store.where("plans", p, "id"))) {
                throw new Failure("计划不存在");
            }
            return "删除成功";
        });

        // a plan's (taskId) reservations in one state: 2 waiting, 1 agreed, 0 refused
        server.on("getReserveInfosByTaskId", p -> store.page(store.where("reserves", p, "taskId", "status"), p));

        server.on("updateReserveState", p -> {
            List<JsonObject> found = store.where("reserves", p, "id");
            if (found.isEmpty()) {
                throw new Failure("预约不存在");
            }
            if ("0".equals(p.get("status")) && p.get("reason").isEmpty()) {
                throw new Failure("请填写拒绝理由");
            }
            found.get(0).addProperty("status", p.get("status"));
            found.get(0).addProperty("reason", p.get("reason"));
            return "操作成功";
        });
    }
}
