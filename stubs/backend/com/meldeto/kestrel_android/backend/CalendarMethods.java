// Backend stand-in: web-service methods of the calendar screens (trainee sign-ins, allotments to the coach).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CalendarMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // dates with sign-ins of a trainee in the months of "monthDate" ("yyyy-MM,yyyy-MM,...")
        server.on("getStuSigns", p -> {
            List<String> months = Arrays.asList(p.get("monthDate").split(","));
            List<String> dates = new ArrayList<>();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.where("signs", p, "sfzhm")) {
                String date = row.get("SS_CRDATE").getAsString();
                if (months.contains(date.substring(0, 7)) && !dates.contains(date)) {
                    dates.add(date);
                    JsonObject sign = new JsonObject();
                    sign.addProperty("SS_CRDATE", date);
                    found.add(sign);
                }
            }
            return found;
        });

        // sign-in and sign-out records of a trainee on one day
        server.on("getStuSignDetail", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.where("signs", p, "sfzhm")) {
                if (row.get("SS_CRDATE").getAsString().equals(p.get("crDate"))) {
                    found.add(row);
                }
            }
            return found;
        });

        // trainees allotted to a coach on a day ("fptime") for a subject, a page of "pageSize" from "currentPage",
        // each with the id of its suspend request (XX_ID, "" when none)
        server.on("getMyStudentByFp", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.where("allotments", p, "coaSfzhm")) {
                if (row.get("CRDATE").getAsString().equals(p.get("fptime"))
                        && row.get("SUBJECT").getAsString().equals(p.get("subject"))) {
                    JsonObject trainee = row.deepCopy();
                    trainee.addProperty("XX_ID", "");
                    for (JsonObject suspend : store.table("suspends")) {
                        if (suspend.get("stuSfzhm").getAsString().equals(row.get("STU_SFZHM").getAsString())) {
                            trainee.addProperty("XX_ID", suspend.get("xxid").getAsString());
                        }
                    }
                    found.add(trainee);
                }
            }
            return store.page(found, p);
        });
    }
}
