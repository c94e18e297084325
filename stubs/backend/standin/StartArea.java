/*
 * Serves the backend's start and login routes from the in-memory Store: each handler that register
 * adds reads or changes rows of the Store's tables and answers through ok, and rejected input is
 * thrown as Fail. A code from version-2/send-otp is kept in Store.otps for its 10-digit number and
 * removed by version-2/mobile-number-register once it matches, and that route creates the user on
 * first use. All three login routes hand out a token from Store.issueToken, which maps it to the
 * user's id. Top-level categories are rows whose parent_id is JSON null, and their active children
 * are listed under sub_categories.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * The start and login: session refresh, app configuration, OTP login, guest login,
 * exam categories and the user's profile.
 */
final class StartArea {
    private static final String[] USER_FIELDS = {"id", "name", "email", "email_verified_at", "mobile_number",
            "mobile_number_verified_at", "status", "image", "social_image_url", "social_id"};
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "user/update-login-info", r -> {
            JsonObject u = r.user();
            u.addProperty("android_token", r.param("android_token"));
            u.addProperty("last_login_at", now());
            JsonObject o = ok("Login info updated.", null);
            o.addProperty("_user_status", u.get("status").getAsInt() == 1);
            return o;
        });
        s.route("GET", "app-configuration", r -> {
            JsonObject c = db.db.getAsJsonObject("configuration").deepCopy();
            c.add("country", db.table("countries"));
            c.add("eduction", db.table("educations"));
            c.add("question_report_types", db.table("question_report_types"));
            return ok("App configuration.", c);
        });
        s.route("POST", "version-2/send-otp", r -> {
            String mobile = mobile(r), code = db.digits(6);
            db.otps.put(mobile, code);
            s.sms(mobile, code + " is your one-time password.");
            return ok("OTP sent to " + mobile + ".", null);
        });
        s.route("POST", "version-2/mobile-number-register", r -> {
            String mobile = mobile(r), code = r.need("one_time_password");
            if (!code.equals(db.otps.get(mobile))) throw new Fail("The OTP is invalid.");
            db.otps.remove(mobile);
            JsonObject u = db.find("users", "mobile_number", mobile);
            if (u == null) u = db.insert("users", newUser(null, mobile));
            if (u.get("status").getAsInt() != 1) throw new Fail("Your account has been blocked.");
            if (Store.text(u, "mobile_number_verified_at") == null) u.addProperty("mobile_number_verified_at", now());
            u.addProperty("platform", r.param("platform"));
            JsonObject d = new JsonObject();
            d.addProperty("access_token", db.issueToken(u));
            d.addProperty("request_token", db.hex(16));
            d.add("user", user(u));
            return ok("Logged in.", d);
        });
        // A member who set a password (reset or change password) signs in with it, by email or number.
        s.route("POST", "login", r -> {
            String who = r.need("email_or_mobile_number"), password = r.need("password");
            JsonObject u = db.first("users", x -> who.equals(Store.text(x, "mobile_number")) || who.equalsIgnoreCase(String.valueOf(Store.text(x, "email"))));
            if (u == null || !password.equals(Store.text(u, "password"))) throw new Fail("These credentials do not match our records.");
            if (u.get("status").getAsInt() != 1) throw new Fail("Your account has been blocked.");
            JsonObject d = new JsonObject();
            d.addProperty("access_token", db.issueToken(u));
            d.add("user", user(u));
            return ok("Logged in.", d);
        });
        s.route("POST", "guest-login", r -> {
            String uuid = r.need("uuid_token");
            JsonObject u = db.first("users", g -> g.has("guest") && uuid.equals(Store.text(g, "uuid_token")));
            if (u == null) {
                u = newUser("Guest", "");
                u.addProperty("guest", true);
                u.addProperty("uuid_token", uuid);
                db.insert("users", u);
            }
            JsonObject d = new JsonObject();
            d.addProperty("access_token", db.issueToken(u));
            return ok("Logged in as guest.", d);
        });
        s.route("GET", "categories", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : db.rows("categories", c -> c.get("parent_id").isJsonNull() && active(c))) list.add(category(c));
            return ok("Categories.", named("categories", list));
        });
        s.route("GET", "user/categories", r -> ok("Your categories.", named("categories", userCategories(r.user()))));
        s.route("POST", "user/categories", r -> {
            JsonObject u = r.user();
            JsonElement ids = r.json.get("categories");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Fail("Please select a category.");
            JsonArray chosen = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = db.byId("categories", id.getAsInt());
                if (c == null || !c.get("parent_id").isJsonNull() || !active(c)) throw new Fail("The selected category " + id + " is invalid.");
                if (!chosen.contains(id)) chosen.add(new JsonPrimitive(id.getAsInt()));
            }
            u.add("categories", chosen);
            return ok("Categories saved.", named("categories", userCategories(u)));
        });
        s.route("GET", "user", r -> {
            JsonObject u = r.user(), d = user(u);
            d.add("login_status", u.get("login_status"));
            d.add("push_notification", u.get("push_notification"));
            d.add("logout_from", u.get("logout_from"));
            return ok("User.", d);
        });
    }

    private static String mobile(Req r) {
        String m = r.need("mobile_number");
        if (!m.matches("\\d{10}")) throw new Fail("The mobile number must be 10 digits.");
        return m;
    }

    private static JsonObject newUser(String name, String mobile) {
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.add("email", JsonNull.INSTANCE);
        u.addProperty("mobile_number", mobile);
        u.addProperty("status", 1);
        u.add("education", new JsonArray());
        u.add("categories", new JsonArray());
        u.addProperty("push_notification", true);
        u.addProperty("login_status", 1);
        u.addProperty("logout_from", "");
        u.addProperty("created_at", now());
        return u;
    }

    /** The user as the app reads it: profile fields, education names, city with state and country. */
    private JsonObject user(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String f : USER_FIELDS) v.add(f, u.has(f) ? u.get(f) : JsonNull.INSTANCE);
        JsonArray education = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("education")) education.add(db.byId("educations", id.getAsInt()));
        v.add("education", education);
        JsonObject city = u.has("city_id") ? db.byId("cities", u.get("city_id").getAsInt()) : null;
        if (city != null) {
            JsonObject state = place("states", city.get("state_id").getAsInt());
            state.add("country", place("countries", db.byId("states", state.get("id").getAsInt()).get("country_id").getAsInt()));
            JsonObject c = place("cities", city.get("id").getAsInt());
            c.add("state", state);
            v.add("city", c);
            v.add("state", place("states", state.get("id").getAsInt()));
        }
        if (u.has("state_id")) v.add("state", place("states", u.get("state_id").getAsInt()));
        return v;
    }

    private JsonObject place(String table, int id) {
        JsonObject row = db.byId(table, id), p = new JsonObject();
        p.add("id", row.get("id"));
        p.add("name", row.get("name"));
        return p;
    }

    private JsonArray userCategories(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement id : u.getAsJsonArray("categories")) {
            JsonObject c = db.byId("categories", id.getAsInt());
            if (c != null && active(c)) list.add(category(c));
        }
        return list;
    }

    /** A category with its active sub-categories (the exams). */
    private JsonObject category(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("parent_id");
        JsonArray subs = new JsonArray();
        int id = c.get("id").getAsInt();
        for (JsonObject sub : db.rows("categories", x -> !x.get("parent_id").isJsonNull() && x.get("parent_id").getAsInt() == id && active(x))) {
            JsonObject sv = sub.deepCopy();
            sv.remove("parent_id");
            subs.add(sv);
        }
        v.add("sub_categories", subs);
        return v;
    }

    private static boolean active(JsonObject c) {
        return c.get("status").getAsBoolean();
    }

    private static JsonObject named(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
