// Backend stand-in: web-service methods of the personal centre (head photo upload, messages, trainees' comments).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.Base64;

class CoachCenterMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // the Base64 image (with the app's spaces) is kept as the coach's head photo, served under docBaseUrl at the answered path
        // and recorded as the headImg of the coach of this id
        server.on("uploadCoachHeadImg", p -> {
            byte[] image = Base64.getDecoder().decode(p.get("image").replaceAll("\\s", ""));
            String path = "head/coach" + p.get("id") + "_" + System.nanoTime() + ".jpg";
            server.putFile("/doc/" + path, image);
            for (JsonObject coach : store.where("coaches", p, "id")) {
                coach.addProperty("headImg", path);
            }
            return path;
        });

        // messages to a user (coach: userType 2), paged
        server.on("getMessageInfos", p -> store.page(store.where("messages", p, "user", "userType"), p));

        // comments on a coach (type 2) or school by the one commented on (bpjr), paged
        server.on("getSchOrCoachEvaluates", p -> store.page(store.where("evaluates", p, "bpjr", "type"), p));
    }
}
