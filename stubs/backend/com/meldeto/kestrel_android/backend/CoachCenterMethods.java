// Backend stand-in: web-service methods of the personal centre (head photo upload, messages, trainees' comments).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

class CoachCenterMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the Base64 image (with the app's spaces) is kept as the coach's head photo, served under docBaseUrl at the answered path
        server.on("uploadCoachHeadImg", p -> {
            byte[] image = Base64.getDecoder().decode(p.get("image").replaceAll("\\s", ""));
            String path = "head/coach" + p.get("id") + "_" + System.nanoTime() + ".jpg";
            server.putFile("/doc/" + path, image);
            return path;
        });

        // messages to a user (coach: userType 2), paged
        server.on("getMessageInfos", p -> page(store.where("messages", p, "user", "userType"), p));

        // comments on a coach (type 2) or school by the one commented on (bpjr), paged
        server.on("getSchOrCoachEvaluates", p -> page(store.where("evaluates", p, "bpjr", "type"), p));
    }

    private static List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        if (!"1".equals(p.get("isPage"))) {
            return rows;
        }
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("currentPage")) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
