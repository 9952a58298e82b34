// Backend stand-in: web-service methods of appointment times and plans (time slots, teach types, saving a plan).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class PlanMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the coach's time slots (userName carries the coach's ID-card number)
        server.on("getPlanTimes", p -> store.where("plantimes", p, "userName"));

        // teach types of a subject ("type" carries the subject)
        server.on("getTeachTypes", p -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject row : store.table("teachtypes")) {
                if (row.get("TC_SUBJECT").getAsString().equals(p.get("type"))) {
                    types.add(row);
                }
            }
            return types;
        });

        // a new plan of the coach ("user"), in one of the coach's time slots; stored with CJsonPlanInfo's field names;
        // or an edit of the coach's plan: CoachPlanDetailActivity's SavePlanTask sends the plan's id as jsAddress
        server.on("savePlanInfo", p -> {
            for (JsonObject row : store.where("plans", p, "user")) {
                if (row.get("id").getAsString().equals(p.get("jsAddress"))) {
                    for (String field : new String[] {"title", "content", "num", "tel", "taskTime", "userName", "km", "teachId"}) {
                        row.addProperty(field, p.get(field));
                    }
                    return "保存成功";
                }
            }
            JsonObject slot = null;
            for (JsonObject row : store.table("plantimes")) {
                if (row.get("id").getAsString().equals(p.get("timeId")) && row.get("userName").getAsString().equals(p.get("user"))) {
                    slot = row;
                }
            }
            if (slot == null) {
                throw new Failure("请选择培训时间段");
            }
            List<JsonObject> plans = store.table("plans");
            int id = 0;
            for (JsonObject row : plans) {
                id = Math.max(id, row.get("id").getAsInt());
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("id", String.valueOf(id + 1));
            for (String field : new String[] {"user", "title", "content", "timeId", "num", "tel", "taskTime", "userName", "km", "teachId", "jsAddress"}) {
                plan.addProperty(field, "null".equals(p.get(field)) ? "" : p.get(field));
            }
            plan.addProperty("times", slot.get("time").getAsString());
            plan.addProperty("crDate", LocalDate.now().toString());
            plan.addProperty("havNum", "0");
            plans.add(plan);
            return "发布成功";
        });
    }
}
