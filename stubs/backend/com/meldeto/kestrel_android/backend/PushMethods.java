// Backend stand-in: binds a coach's account to the push client id of the device.
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonObject;

import java.util.List;

class PushMethods {

    static void register(BackendServer server) {
        Store store = server.store();

        // one binding per account: a new client id replaces the old one
        server.on("saveAppImei", p -> {
            List<JsonObject> bindings = store.table("imeibindings");
            bindings.removeAll(store.where("imeibindings", p, "userName"));
            JsonObject binding = new JsonObject();
            binding.addProperty("userName", p.get("userName"));
            binding.addProperty("imei", p.get("imei"));
            binding.addProperty("type", p.get("type"));
            bindings.add(binding);
            return "保存成功";
        });
    }
}
