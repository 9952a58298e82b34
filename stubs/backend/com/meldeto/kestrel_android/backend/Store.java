// Backend stand-in: in-memory tables loaded lazily from stubs/backend/seed/<table>.json, kept values and served files.
package com.meldeto.kestrel_android.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public final Map<String, Object> state = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            Path seed = Paths.get("stubs/backend/seed", name + ".json");
            if (Files.exists(seed)) {
                try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                    for (JsonElement row : JsonParser.parseReader(reader).getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + seed, e);
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** Rows of a table whose given fields equal the request's values of the same names. */
    public List<JsonObject> where(String table, Map<String, String> p, String... fields) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (String field : fields) {
                match &= row.has(field) && row.get(field).getAsString().equals(p.get(field));
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The rows of the page the request asks for ("isPage" "1": "pageSize" rows of page "currentPage", from 1), else all. */
    public List<JsonObject> page(List<JsonObject> rows, Map<String, String> p) {
        if (!"1".equals(p.get("isPage"))) {
            return rows;
        }
        int size = Integer.parseInt(p.get("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(p.get("currentPage")) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
