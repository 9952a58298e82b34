// Backend stand-in: web-service methods of the teaching diary (a trainee's teach logs, their statistics), table teachlogs.
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TeachLogMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // a trainee's logs (queryValue: the trainee's ID card; the client sends no coach), newest first, paged
        server.on("getMyTeachLogs", p -> {
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject row : store.table("teachlogs")) {
                if (row.get("sfzhm").getAsString().equals(p.get("queryValue"))) {
                    logs.add(row);
                }
            }
            logs.sort(Comparator.comparing((JsonObject row) -> row.get("TL_CRDATE").getAsString())
                    .thenComparing(row -> Integer.parseInt(row.get("TL_ID").getAsString())).reversed());
            return store.page(logs, p);
        });

        server.on("uploadTeachLogs", p -> {
            List<JsonObject> logs = store.table("teachlogs");
            synchronized (logs) {
                int id = 0;
                for (JsonObject row : logs) {
                    id = Math.max(id, Integer.parseInt(row.get("TL_ID").getAsString()));
                }
                String phone = "";
                for (JsonObject student : store.table("students")) {
                    if (student.get("SFZMHM").getAsString().equals(p.get("sfzhm"))) {
                        phone = student.get("SJHM").getAsString();
                    }
                }
                JsonObject log = new JsonObject();
                log.addProperty("TL_ID", String.valueOf(id + 1));
                log.addProperty("TL_NAME", p.get("name"));
                log.addProperty("sfzhm", p.get("sfzhm"));
                log.addProperty("SJHM", phone);
                log.addProperty("coaSfzhm", p.get("coaSfzhm"));
                log.addProperty("jxbh", p.get("jxbh"));
                log.addProperty("TL_CRDATE", p.get("crDate"));
                log.addProperty("TL_TEACH_ID", p.get("teachId"));
                log.addProperty("TL_SUBJECT", p.get("subject"));
                log.addProperty("TL_REMARK", p.get("remark"));
                logs.add(log);
            }
            return "添加成功";
        });

        server.on("modifyTeachLogs", p -> {
            for (JsonObject row : store.table("teachlogs")) {
                if (row.get("TL_ID").getAsString().equals(p.get("tlId"))) {
                    row.addProperty("TL_TEACH_ID", p.get("teachId"));
                    row.addProperty("TL_SUBJECT", p.get("subject"));
                    row.addProperty("TL_REMARK", p.get("remark"));
                    return "修改成功";
                }
            }
            throw new Failure("日志不存在");
        });

        // the coach's trainees with logs of a type between two dates (inclusive): COUNT of them and their LIST
        server.on("getMyTeachStatistics", p -> {
            Map<String, JsonObject> trainees = new LinkedHashMap<>();
            for (JsonObject row : store.table("teachlogs")) {
                String date = row.get("TL_CRDATE").getAsString();
                if (row.get("coaSfzhm").getAsString().equals(p.get("coaSfzhm"))
                        && row.get("TL_TEACH_ID").getAsString().equals(p.get("teachId"))
                        && date.compareTo(p.get("startDate")) >= 0 && date.compareTo(p.get("endDate")) <= 0) {
                    JsonObject trainee = new JsonObject();
                    trainee.addProperty("TL_NAME", row.get("TL_NAME").getAsString());
                    trainee.addProperty("SJHM", row.get("SJHM").getAsString());
                    trainees.put(row.get("sfzhm").getAsString(), trainee);
                }
            }
            Map<String, Object> statistics = new LinkedHashMap<>();
            statistics.put("COUNT", String.valueOf(trainees.size()));
            statistics.put("LIST", new ArrayList<>(trainees.values()));
            return statistics;
        });
    }
}
