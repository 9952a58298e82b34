// Backend stand-in: web-service methods of the coach's trainee list (table students: coaSfzhm is the coach's ID-card).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class StudentMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // trainees of the coach, of the chosen subject and enrolled (CRDATE) between startDate and endDate when given, by letter
        server.on("getStuListNew", p -> {
            String subject = p.get("subject");
            String start = p.get("startDate");
            String end = p.get("endDate");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.where("students", p, "coaSfzhm")) {
                String date = row.get("CRDATE").getAsString();
                if (!"null".equals(subject) && !"".equals(subject) && !subject.equals(row.get("SUBJECT").getAsString())
                        || !"".equals(start) && date.compareTo(start) < 0 || !"".equals(end) && date.compareTo(end) > 0) {
                    continue;
                }
                found.add(row);
            }
            found.sort(Comparator.comparing((JsonObject row) -> row.get("PY_FIRST").getAsString())
                    .thenComparing(row -> row.get("STU_SFZHM").getAsString()));
            return found;
        });
    }
}
