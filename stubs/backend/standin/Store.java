package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * What the backend stand-in holds, in memory: named tables of JSON rows seeded from the data file
 * (stubs/backend/seed.json), plus the session state (access tokens, codes sent by SMS). Handlers run
 * one at a time (StandIn locks the store around each).
 */
public final class Store {
    public final JsonObject db;
    /** Mobile number → the one-time code last sent to it. */
    public final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(JsonObject db) {
        this.db = db;
    }

    public static Store load(File seed) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(in, JsonObject.class));
        }
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (where.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject first(String table, Predicate<JsonObject> where) {
        List<JsonObject> found = rows(table, where);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first row whose field, as text, equals value. */
    public JsonObject find(String table, String field, Object value) {
        return first(table, r -> String.valueOf(value).equals(text(r, field)));
    }

    public JsonObject byId(String table, int id) {
        return find(table, "id", id);
    }

    /** Adds a row with the next free id. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(table, r -> true)) max = Math.max(max, r.get("id").getAsInt());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** A field as text, or null when absent or null. */
    public static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /**
     * Whether a row (its category_id) belongs to the exam the app asks for. The app sends the id its
     * exam choice stores (ShowCategoryActivity saves the chosen categories; HomeActivity keeps one as
     * LocalSelectedSubCatId): a top-level category, whose content lies under it or its
     * sub-categories. A sub-category's own id (as a package row gives it) matches its own rows.
     */
    public boolean inExam(JsonObject row, Object categoryId) {
        String want = String.valueOf(categoryId), have = text(row, "category_id");
        if (have == null) return false;
        JsonObject c = find("categories", "id", have);
        return have.equals(want) || c != null && want.equals(text(c, "parent_id"));
    }

    public String issueToken(JsonObject user) {
        String token = hex(30);
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    public String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    public String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }
}
