/*
 * Stand-in for the app's API server: the in-memory state, loaded from the seed data file.
 * Each table of seed.json is a list of JSON objects with an int "id"; rows are read and changed
 * in place by the endpoint classes.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    static Store load() throws IOException {
        String named = System.getProperty("apiserver.seed");
        Path p = named != null ? Paths.get(named) : Paths.get("stubs/server/seed.json");
        String json;
        if (Files.exists(p)) {
            json = Files.readString(p, StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json not found (run from the repository root)");
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // "{today}" in the seed stands for the day the server starts (items opened today)
        json = json.replace("{today}", ApiServer.now().substring(0, 10));
        Store s = new Store();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = s.t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        return s;
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject find(String table, int id) {
        for (JsonObject o : t(table)) if (ApiServer.n(o, "id") == id) return o;
        return null;
    }

    JsonObject need(String table, int id, String msg) throws ApiServer.Fail {
        JsonObject o = find(table, id);
        if (o == null) throw new ApiServer.Fail(msg);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject o : t(table)) if (p.test(o)) return o;
        return null;
    }

    /** Adds a row with the next free id and returns it. */
    JsonObject add(String table, JsonObject row) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, ApiServer.n(o, "id"));
        row.addProperty("id", max + 1);
        t(table).add(row);
        return row;
    }

    // ---- id lists kept in rows (class members, a task's classes ...) ----

    static List<Integer> list(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    static void setList(JsonObject o, String k, List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (Integer i : ids) if (!a.contains(new com.google.gson.JsonPrimitive(i))) a.add(i);
        o.add(k, a);
    }

    static void addTo(JsonObject o, String k, int id) {
        List<Integer> l = list(o, k);
        if (!l.contains(id)) l.add(id);
        setList(o, k, l);
    }

    static void removeFrom(JsonObject o, String k, int id) {
        List<Integer> l = list(o, k);
        l.remove(Integer.valueOf(id));
        setList(o, k, l);
    }
}
