package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * The home screen: the dashboard's sliders, popular courses and test-series
 * packages of the selected exam, the member's enrolled courses and bought packages, the push
 * token, package deep links, and the password flows (forgot → OTP → reset, change). A password
 * change signs the user's other sessions out (login_status 0, logout_from the platform that
 * changed it).
 */
final class HomeArea {
    private Store db;
    private StandIn s;
    /** Password-reset requests by request token: the user's id and the code sent. */
    private final Map<String, String[]> resets = new HashMap<>();

    void register(StandIn standIn) {
        s = standIn;
        db = standIn.store;
        s.route("POST", "sliders/dashboard", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject sl : sliders(r)) {
                JsonObject v = new JsonObject();
                for (String f : new String[] {"id", "image", "title", "hindi_title"}) v.add(f, sl.get(f));
                v.addProperty("for", "package");
                list.add(v);
            }
            d.add("sliderImages", list);
            d.add("userInfo", userInfo(u, category(r)));
            return ok("Dashboard sliders.", d);
        });
        s.route("POST", "sliders", r -> {
            JsonObject u = r.user(), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject sl : sliders(r)) {
                JsonObject v = sl.deepCopy(), p = db.byId("packages", sl.get("package_id").getAsInt());
                if (p == null) continue;
                JsonObject pv = packageRow(u, p), c = db.byId("categories", p.get("category_id").getAsInt());
                JsonObject cv = new JsonObject();
                cv.add("id", c.get("id"));
                cv.add("slug", c.get("slug"));
                pv.add("category", cv);
                v.add("package", pv);
                v.add("main_category_id", c.get("parent_id"));
                list.add(v);
            }
            d.add("sliders", list);
            JsonObject o = ok("Sliders.", d);
            o.addProperty("feedback", db.rows("feedback", f -> f.get("user_id").equals(u.get("id"))).size());
            return o;
        });
        s.route("POST", "user/popular-courses", r -> {
            r.user();
            int category = category(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : db.rows("courses", c -> db.inExam(c, category))) list.add(courseRow(c, category));
            return ok("Popular courses.", named("courses", list));
        });
        s.route("POST", "user/my-enrolled-courses", r -> {
            JsonObject u = r.user();
            int category = category(r);
            JsonArray list = new JsonArray();
            for (JsonObject t : db.rows("course_transactions", t -> t.get("user_id").equals(u.get("id")) && t.get("payment_status").getAsInt() == 1)) {
                JsonObject c = db.byId("courses", t.get("vcourse_id").getAsInt());
                if (db.inExam(c, category)) list.add(courseRow(c, category));
            }
            return ok("Your courses.", named("courses", list));
        });
        s.route("POST", "user-package", r -> {
            JsonObject u = r.user();
            int category = category(r);
            JsonArray list = new JsonArray();
            for (JsonObject p : db.rows("packages", p -> db.inExam(p, category))) {
                JsonObject v = packageRow(u, p);
                if (v.get("trasaction_count").getAsInt() > 0) list.add(v);
            }
            return ok("Your packages.", named("package", list));
        });
        s.route("POST", "package", r -> {
            JsonObject u = r.user();
            int category = category(r);
            JsonArray list = new JsonArray();
            for (JsonObject p : db.rows("packages", p -> db.inExam(p, category))) list.add(packageRow(u, p));
            JsonObject d = new JsonObject();
            d.add("package", list);
            return ok("Packages.", d);
        });
        s.route("POST", "version-2/packages-deeplinking", r -> {
            JsonObject u = r.userOrNull(), p = db.find("packages", "slug", r.need("slug"));
            if (p == null) throw new Fail(404, "Package not found.");
            JsonObject v = packageRow(u, p), c = db.byId("categories", p.get("category_id").getAsInt());
            JsonObject cv = new JsonObject(), parent = new JsonObject();
            cv.add("slug", c.get("slug"));
            parent.add("id", c.get("parent_id"));
            cv.add("parent_category", parent);
            v.add("category", cv);
            JsonObject d = new JsonObject();
            d.add("package", v);
            return ok("Package.", d);
        });
        s.route("POST", "user/update-fcm-token", r -> {
            r.user().addProperty("fcm_token", r.need("fcm_token"));
            return ok("Token updated.", null);
        });
        s.route("POST", "forgot-password", r -> {
            String who = r.need("email_or_mobile_number");
            JsonObject u = db.first("users", x -> who.equals(Store.text(x, "mobile_number")) || who.equalsIgnoreCase(String.valueOf(Store.text(x, "email"))));
            if (u == null) throw new Fail("We can't find a user with that e-mail address or mobile number.");
            String token = db.hex(16), code = db.digits(6);
            resets.put(token, new String[] {u.get("id").getAsString(), code});
            s.sms(Store.text(u, "mobile_number"), code + " is your password reset code.");
            JsonObject d = new JsonObject();
            d.addProperty("request_token", token);
            return ok("A reset code has been sent.", d);
        });
        s.route("POST", "verify-otp", r -> {
            reset(r);
            return ok("OTP verified.", null);
        });
        s.route("POST", "reset-password", r -> {
            JsonObject u = db.byId("users", Integer.parseInt(reset(r)[0]));
            setPassword(u, r.need("password"), r.param("logout_from"));
            resets.remove(r.need("request_token"));
            return ok("Your password has been reset.", null);
        });
        s.route("POST", "change-password", r -> {
            JsonObject u = r.user();
            String old = Store.text(u, "password");
            if (old != null && !old.equals(r.need("old_password"))) throw new Fail("The old password is incorrect.");
            setPassword(u, r.need("new_password"), r.param("logout_from"));
            return ok("Your password has been changed.", null);
        });
    }

    /** The request of this token whose code matches; refused otherwise. */
    private String[] reset(Req r) {
        String[] req = resets.get(r.need("request_token"));
        if (req == null) throw new Fail("The request token is invalid.");
        if (!req[1].equals(r.need("one_time_password"))) throw new Fail("The OTP is invalid.");
        return req;
    }

    private static void setPassword(JsonObject u, String password, String logoutFrom) {
        if (password.length() < 6) throw new Fail("The password must be at least 6 characters.");
        u.addProperty("password", password);
        u.addProperty("login_status", 0);
        u.addProperty("logout_from", logoutFrom == null ? "" : logoutFrom);
    }

    private static int category(Req r) {
        try {
            return Integer.parseInt(r.need("category_id"));
        } catch (NumberFormatException e) {
            throw new Fail("The selected category id is invalid.");
        }
    }

    private java.util.List<JsonObject> sliders(Req r) {
        int category = category(r);
        return db.rows("sliders", sl -> db.inExam(sl, category));
    }

    /** A course as the dashboard lists show it, with the exam it is listed under. */
    private JsonObject courseRow(JsonObject c, int category) {
        JsonObject v = new JsonObject();
        for (String f : new String[] {"id", "name", "hindi_name", "slug", "price", "sale_price", "image"}) v.add(f, c.get(f));
        JsonArray cats = new JsonArray();
        JsonObject cat = db.byId("categories", category), cv = new JsonObject();
        cv.add("id", cat.get("id"));
        cv.add("name", cat.get("name"));
        cats.add(cv);
        v.add("categories", cats);
        return v;
    }

    private static JsonObject named(String name, JsonArray list) {
        JsonObject d = new JsonObject();
        d.add(name, list);
        return d;
    }

    /** A package as the lists show it, with its paper counts and the user's purchases of it. */
    private JsonObject packageRow(JsonObject u, JsonObject p) {
        JsonObject v = new JsonObject();
        for (String f : new String[] {"id", "category_id", "name", "hindi_name", "slug", "actual_price", "sale_price", "image"}) v.add(f, p.get(f));
        int id = p.get("id").getAsInt();
        v.addProperty("papers_count", db.rows("papers", x -> x.get("package_id").getAsInt() == id).size());
        v.addProperty("free_count", db.rows("papers", x -> x.get("package_id").getAsInt() == id && x.get("is_free").getAsBoolean()).size());
        v.addProperty("trasaction_count", u == null ? 0 : db.rows("purchases", b -> b.get("user_id").equals(u.get("id")) && b.get("package_id").getAsInt() == id).size());
        return v;
    }

    /** The dashboard's counters: the exam's notifications, and whether a password is set. */
    private JsonObject userInfo(JsonObject u, int category) {
        JsonObject i = new JsonObject();
        i.addProperty("total_notification", db.rows("notifications", n -> db.inExam(n, category)).size());
        i.addProperty("password_is_set", Store.text(u, "password") != null);
        return i;
    }
}
