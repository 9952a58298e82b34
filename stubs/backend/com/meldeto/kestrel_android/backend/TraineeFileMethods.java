// Backend stand-in: web-service methods of the trainee's file (table students) and its suspend requests (table suspends).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class TraineeFileMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the coach's trainees of a subject, by ID-card or part of the name (queryValue) when given, paged when isPage is "1"
        server.on("getMyStudentsByCoachAccount", p -> {
            String query = p.get("queryValue");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.where("students", p, "coaSfzhm")) {
                if (given(p.get("subject")) && !p.get("subject").equals(row.get("SUBJECT").getAsString())
                        || given(query) && !query.equals(row.get("SFZMHM").getAsString()) && !row.get("XM").getAsString().contains(query)) {
                    continue;
                }
                found.add(row);
            }
            return store.page(found, p);
        });

        // suspend requests of a trainee at a school
        server.on("stuXXList", p -> store.page(store.where("suspends", p, "stuSfzhm", "jxbh"), p));

        // a new suspend request; the trainee is marked suspended by its id
        server.on("uploadStuXX", p -> {
            if (!given(p.get("reason")) || p.get("reason").trim().isEmpty()) {
                throw new Failure("请填写休学原因");
            }
            List<JsonObject> suspends = store.table("suspends");
            int id = 1;
            for (JsonObject row : suspends) {
                id = Math.max(id, row.get("xxid").getAsInt() + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("xxid", String.valueOf(id));
            row.addProperty("stuSfzhm", p.get("stuSfzhm"));
            row.addProperty("jxbh", p.get("jxbh"));
            row.addProperty("coaSfzhm", p.get("coaSfzhm"));
            row.addProperty("STU_NAME", p.get("stuName"));
            row.addProperty("COA_NAME", p.get("coaName"));
            row.addProperty("SUBJECT", p.get("subject"));
            row.addProperty("REASON", p.get("reason"));
            row.addProperty("CRDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            suspends.add(row);
            for (JsonObject student : store.table("students")) {
                if (student.get("SFZMHM").getAsString().equals(p.get("stuSfzhm"))) {
                    student.addProperty("XX_ID", String.valueOf(id));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("xxid", String.valueOf(id));
            return answer;
        });

        // removes a suspend request; its trainee is no longer suspended
        server.on("delStuXX", p -> {
            List<JsonObject> found = store.where("suspends", p, "xxid");
            if (found.isEmpty()) {
                throw new Failure("没有该休学信息");
            }
            store.table("suspends").removeAll(found);
            for (JsonObject student : store.table("students")) {
                if (student.get("XX_ID").getAsString().equals(p.get("xxid"))) {
                    student.addProperty("XX_ID", "");
                }
            }
            return "解除休学成功";
        });
    }

    static boolean given(String value) {
        return value != null && !value.isEmpty() && !"null".equals(value);
    }
}
