// Backend stand-in: web-service methods used at app start (splash/banner ads, version check).
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class StartMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // ads of a type and location; IMG is kept relative in the data and answered as a full URL
        server.on("getAppAds", p -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject row : store.where("ads", p, "type", "location")) {
                JsonObject ad = new JsonObject();
                ad.addProperty("ID", row.get("ID").getAsString());
                ad.addProperty("URL", row.get("URL").getAsString());
                ad.addProperty("IMG", server.url(row.get("IMG").getAsString()));
                ads.add(ad);
            }
            return ads;
        });

        // newest version of a type and kind; path is kept relative in the data and answered as a full URL
        server.on("getVersion", p -> {
            JsonObject newest = null;
            for (JsonObject row : store.where("versions", p, "type", "kind")) {
                if (newest == null || row.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                    newest = row;
                }
            }
            if (newest == null) {
                throw new Failure("没有版本信息");
            }
            JsonObject version = new JsonObject();
            version.addProperty("versionCode", newest.get("versionCode").getAsString());
            version.addProperty("content", newest.get("content").getAsString());
            version.addProperty("path", server.url(newest.get("path").getAsString()));
            return version;
        });
    }
}
