package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * Videos (home videos, a category's videos, similar videos, a video's details with its
 * faculty), the bookmarks list (saving and removing are in AnalysisArea), saved questions
 * (table favorite_questions), reported questions (from question_reports), notifications
 * (the list, read marks per user and type, push on/off) and the profile (update with
 * photo, states and cities, checking and verifying a new mobile number).
 */
final class MediaProfileArea {
    private static final int PAGE = 10;
    /** notification_type_id → the user's counter it belongs to. */
    private static final String[] TYPES = {"", "package_notification", "videos_notification", "quizzes_notification",
            "jobs_notification", "current_affairs_notification", "live_test_notification"};
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "videos", this::videos);
        s.route("POST", "videos/videos", r -> {
            JsonObject c = db.find("video_categories", "slug", r.need("video_category_slug"));
            if (c == null) throw new Fail("The selected video category slug is invalid.");
            String sub = r.param("video_sub_category_slug");
            JsonObject sc = sub == null || sub.isEmpty() ? null : db.find("video_sub_categories", "slug", sub);
            List<JsonObject> rows = db.rows("videos", v -> v.get("video_category_id").equals(c.get("id"))
                    && (sc == null || sc.get("id").equals(v.get("video_sub_category_id"))));
            JsonObject d = named("category_videos", named("videos", videos(page(rows, r), r.userOrNull())));
            d.addProperty("last_page", lastPage(rows));
            return ok("Category videos.", d);
        });
        s.route("POST", "videos/similar-videos", r -> {
            String category = r.need("video_category_id"), id = r.need("video_id");
            List<JsonObject> rows = db.rows("videos", v -> v.get("video_category_id").getAsString().equals(category)
                    && !v.get("id").getAsString().equals(id));
            JsonObject d = named("data", videos(page(rows, r), r.userOrNull()));
            d.addProperty("last_page", lastPage(rows));
            return ok("Similar videos.", d);
        });
        s.route("POST", "videos/details", r -> {
            JsonObject v = db.byId("videos", Integer.parseInt(r.need("video_id")));
            if (v == null) throw new Fail("The selected video id is invalid.");
            JsonObject o = video(v, r.userOrNull()), f = v.has("faculty_id") ? db.byId("faculties", v.get("faculty_id").getAsInt()) : null;
            o.add("faculty", f == null ? JsonNull.INSTANCE : f.deepCopy());
            return ok("Video details.", named("video", o));
        });
        s.route("GET", "bookmarks", this::bookmarks);
        s.route("GET", "questions/favorites", this::favorites);
        s.route("POST", "questions/favorites", this::saveFavorite);
        s.route("POST", "questions/favorites/delete", r -> {
            JsonObject u = r.user(), f = db.byId("favorite_questions", Integer.parseInt(r.need("favorite_question_id")));
            if (f == null || !f.get("user_id").equals(u.get("id"))) throw new Fail("Saved question not found.");
            db.table("favorite_questions").remove(f);
            return ok("Question removed from saved questions.", null);
        });
        s.route("POST", "app-reported-questions", this::reported);
        s.route("POST", "user/notifications", this::notifications);
        s.route("POST", "api.example", "user/update-notification-status", r -> {
            JsonObject u = r.user();
            String type = r.need("type");
            if (!u.has("notifications_read")) u.add("notifications_read", new JsonObject());
            int last = 0;
            for (JsonObject n : mine(u)) last = Math.max(last, n.get("id").getAsInt());
            u.getAsJsonObject("notifications_read").addProperty(type, last);
            return ok("Notifications read.", unreadCounts(db, u));
        });
        s.route("POST", "lms.example", "user/update-notification-status", r -> {
            JsonObject u = r.user();
            u.addProperty("push_notification", "1".equals(r.need("status")));
            return ok(u.get("push_notification").getAsBoolean() ? "Notifications turned on." : "Notifications turned off.", null);
        });
        s.route("POST", "user/update", this::updateProfile);
        s.route("POST", "get-state", r -> places("states", "country_id", r.need("country_id")));
        s.route("POST", "get-city", r -> places("cities", "state_id", r.need("state_id")));
        s.route("POST", "check-mobile-number", r -> {
            JsonObject u = r.user();
            String mobile = mobile(r);
            JsonObject other = db.find("users", "mobile_number", mobile);
            if (other != null && !other.get("id").equals(u.get("id"))) throw new Fail("The mobile number has already been taken.");
            return ok("The mobile number is available.", null);
        });
        s.route("POST", "app-verify-mobile-number", r -> {
            JsonObject u = r.user();
            String mobile = mobile(r);
            JsonObject other = db.find("users", "mobile_number", mobile);
            if (other != null && !other.get("id").equals(u.get("id"))) throw new Fail("The mobile number has already been taken.");
            u.addProperty("mobile_number", mobile);
            u.addProperty("mobile_number_verified_at", StartArea.now());
            return ok("Mobile number verified.", null);
        });
    }

    // ---- videos

    private JsonObject videos(Req r) {
        JsonObject u = r.userOrNull();
        JsonArray categoryVideos = new JsonArray(), categories = new JsonArray();
        for (JsonObject c : db.rows("video_categories", c -> true)) {
            List<JsonObject> rows = db.rows("videos", v -> v.get("video_category_id").equals(c.get("id")) && !bool(v, "is_live"));
            JsonObject cat = c.deepCopy();
            cat.addProperty("is_default", !rows.isEmpty());
            JsonArray subs = new JsonArray();
            for (JsonObject sc : db.rows("video_sub_categories", x -> x.get("video_category_id").equals(c.get("id")))) subs.add(sc.deepCopy());
            cat.add("video_sub_category", subs);
            categories.add(cat);
            if (rows.isEmpty()) continue;
            JsonObject cv = c.deepCopy();
            cv.add("videos", videos(rows, u));
            categoryVideos.add(cv);
        }
        JsonObject d = new JsonObject();
        d.add("category_videos", categoryVideos);
        d.add("live_videos", videos(db.rows("videos", v -> bool(v, "is_live")), u));
        d.add("video_categories", categories);
        return ok("Videos.", d);
    }

    private JsonArray videos(List<JsonObject> rows, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject v : rows) out.add(video(v, u));
        return out;
    }

    /** A video as lists show it: its category, current-affairs flag and the user's bookmark. */
    private JsonObject video(JsonObject v, JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("video_category_id", v.get("video_category_id"));
        o.addProperty("faculty_id", v.has("faculty_id") ? v.get("faculty_id").getAsInt() : 0);
        for (String f : new String[] {"title", "hindi_title", "youtube_url", "description", "hindi_description", "thumbnail"}) o.addProperty(f, str(v, f));
        // the stored file plays where there is no Vimeo link
        o.addProperty("vimeo_url", str(v, "vimeo_url").isEmpty() ? str(v, "video_url") : str(v, "vimeo_url"));
        o.addProperty("is_live", bool(v, "is_live"));
        o.addProperty("duration", str(v, "duration").isEmpty() ? "00:00:00" : str(v, "duration"));
        o.addProperty("created_at", str(v, "created_at").isEmpty() ? "2024-01-01 00:00:00" : str(v, "created_at"));
        o.addProperty("current_affair_count", bool(v, "is_current_affair") ? 1 : 0);
        JsonObject c = db.byId("video_categories", v.get("video_category_id").getAsInt());
        JsonObject vc = new JsonObject();
        vc.addProperty("slug", c == null ? "" : str(c, "slug"));
        vc.addProperty("name", c == null ? "" : str(c, "name"));
        o.add("video_category", vc);
        o.add("bookmark", bookmark(u, "video_id", v.get("id").getAsInt()));
        return o;
    }

    private JsonElement bookmark(JsonObject u, String field, int id) {
        JsonObject b = u == null ? null : db.first("bookmarks", x -> x.get("user_id").equals(u.get("id")) && x.has(field) && x.get(field).getAsInt() == id);
        if (b == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("id", b.get("id"));
        o.add("bookmark_type_id", b.get("bookmark_type_id"));
        return o;
    }

    // ---- bookmarks

    private JsonObject bookmarks(Req r) {
        JsonObject u = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject b : db.rows("bookmarks", x -> x.get("user_id").equals(u.get("id")))) {
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.add("bookmark_type_id", b.get("bookmark_type_id"));
            JsonObject type = db.byId("bookmark_types", b.get("bookmark_type_id").getAsInt());
            o.add("bookmark_type", type == null ? JsonNull.INSTANCE : type.deepCopy());
            JsonObject job = b.has("job_id") ? db.byId("jobs", b.get("job_id").getAsInt()) : null;
            JsonObject video = b.has("video_id") ? db.byId("videos", b.get("video_id").getAsInt()) : null;
            JsonObject quiz = b.has("quiz_id") ? db.byId("quizzes", b.get("quiz_id").getAsInt()) : null;
            o.add("job", job == null ? JsonNull.INSTANCE : job(job));
            o.add("video", video == null ? JsonNull.INSTANCE : video(video, u));
            o.add("quiz", quiz == null ? JsonNull.INSTANCE : quiz(quiz, u));
            list.add(o);
        }
        JsonObject d = named("bookmarks", list);
        d.add("bookmark_type", db.table("bookmark_types"));
        return ok("Bookmarks.", d);
    }

    private JsonObject job(JsonObject j) {
        JsonObject o = new JsonObject();
        o.add("id", j.get("id"));
        for (String f : new String[] {"title", "hindi_title", "url", "description", "hindi_description", "image"}) o.addProperty(f, str(j, f));
        o.addProperty("date", str(j, "last_date"));
        o.addProperty("status", true);
        return o;
    }

    private JsonObject quiz(JsonObject q, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "category_id"}) o.add(f, q.get(f));
        for (String f : new String[] {"name", "hindi_name", "slug", "description", "hindi_description"}) o.addProperty(f, str(q, f));
        int minutes = q.get("time").getAsInt(), id = q.get("id").getAsInt();
        o.addProperty("time", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
        o.addProperty("questions_count", q.getAsJsonArray("questions").size());
        o.addProperty("is_general", bool(q, "is_general"));
        JsonObject c = db.byId("categories", q.get("category_id").getAsInt()), cat = new JsonObject();
        cat.addProperty("name", c == null ? "" : str(c, "name"));
        cat.addProperty("hindi_name", c == null ? "" : str(c, "hindi_text"));
        o.add("category", cat);
        JsonObject test = null;
        for (JsonObject t : db.rows("quiz_tests", t -> t.get("user_id").equals(u.get("id")) && t.get("quiz_id").getAsInt() == id)) test = t;
        o.addProperty("quiz_test_id", test == null ? 0 : test.get("id").getAsInt());
        o.addProperty("paused_quiz_count", db.rows("paused_quizzes", p -> p.get("user_id").equals(u.get("id")) && p.get("quiz_id").getAsInt() == id).size());
        return o;
    }

    // ---- saved and reported questions

    private JsonObject favorites(Req r) {
        JsonObject u = r.user();
        JsonArray list = new JsonArray();
        for (JsonObject f : db.rows("favorite_questions", x -> x.get("user_id").equals(u.get("id")))) {
            JsonObject q = db.byId("questions", f.get("question_id").getAsInt());
            if (q == null) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[] {"id", "question_id", "quiz_test_id", "topic_id", "practice_paper_id", "bunch_id"}) o.add(k, f.get(k));
            o.add("question", question(q));
            JsonObject test = f.get("quiz_test_id").getAsInt() == 0 ? null : db.byId("quiz_tests", f.get("quiz_test_id").getAsInt());
            JsonObject quiz = test == null ? null : db.byId("quizzes", test.get("quiz_id").getAsInt());
            if (quiz != null) {
                JsonObject qt = new JsonObject(), qz = new JsonObject();
                qt.add("quiz_id", quiz.get("id"));
                for (String k : new String[] {"slug", "name", "hindi_name"}) qz.addProperty(k, str(quiz, k));
                qz.add("category", category(quiz.get("category_id").getAsInt()));
                qt.add("quiz", qz);
                o.add("quiz_test", qt);
            } else {
                o.add("quiz_test", JsonNull.INSTANCE);
                o.addProperty("quiz_test_id", 0);
            }
            JsonObject topic = topic(f.get("topic_id").getAsInt());
            o.add("topic", topic == null ? JsonNull.INSTANCE : topic);
            if (topic == null) o.addProperty("topic_id", 0);
            list.add(o);
        }
        return ok("Saved questions.", named("favorite_questions", list));
    }

    private JsonObject saveFavorite(Req r) {
        JsonObject u = r.user();
        int q = Integer.parseInt(r.need("question_id"));
        if (db.byId("questions", q) == null) throw new Fail("The selected question id is invalid.");
        JsonObject f = db.first("favorite_questions", x -> x.get("user_id").equals(u.get("id")) && x.get("question_id").getAsInt() == q);
        if (f == null) {
            f = new JsonObject();
            f.add("user_id", u.get("id"));
            f.addProperty("question_id", q);
            for (String k : new String[] {"quiz_test_id", "topic_id", "practice_paper_id", "bunch_id", "paper_id", "mock_test_id"}) {
                String v = r.param(k);
                f.addProperty(k, v == null || v.isEmpty() ? 0 : Integer.parseInt(v));
            }
            f.addProperty("created_at", StartArea.now());
            db.insert("favorite_questions", f);
        }
        return ok("Question saved.", named("favorite_question", f.deepCopy()));
    }

    private JsonObject reported(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = db.rows("question_reports", x -> x.get("user_id").equals(u.get("id")));
        java.util.Collections.reverse(rows);
        JsonArray data = new JsonArray();
        for (JsonObject rep : page(rows, r)) {
            JsonObject q = db.byId("questions", rep.get("question_id").getAsInt()), o = new JsonObject();
            if (q == null) continue;
            o.add("id", rep.get("id"));
            o.add("question", question(q));
            JsonObject type = db.byId("question_report_types", rep.get("question_report_type_id").getAsInt()), t = new JsonObject();
            t.addProperty("name", type == null ? "" : str(type, "name"));
            o.add("question_report_type", t);
            o.addProperty("description", str(rep, "description"));
            o.addProperty("created_at", str(rep, "created_at"));
            JsonObject paper = rep.has("paper_id") ? db.byId("papers", rep.get("paper_id").getAsInt()) : null;
            if (paper != null) {
                JsonObject p = new JsonObject();
                p.addProperty("name", str(paper, "name"));
                p.addProperty("hindi_name", str(paper, "hindi_name"));
                if (paper.has("category_id")) p.add("category", category(paper.get("category_id").getAsInt()));
                o.add("paper", p);
            }
            JsonObject quiz = rep.has("quiz_id") ? db.byId("quizzes", rep.get("quiz_id").getAsInt()) : null;
            if (quiz != null) {
                JsonObject p = new JsonObject();
                p.addProperty("name", str(quiz, "name"));
                p.addProperty("hindi_name", str(quiz, "hindi_name"));
                p.addProperty("is_general", bool(quiz, "is_general"));
                p.add("category", category(quiz.get("category_id").getAsInt()));
                o.add("quiz", p);
            }
            JsonObject pack = rep.has("package_id") ? db.byId("packages", rep.get("package_id").getAsInt()) : null;
            if (pack != null) o.add("package", named("name", new com.google.gson.JsonPrimitive(str(pack, "name"))));
            data.add(o);
        }
        JsonObject list = named("data", data);
        list.addProperty("last_page", lastPage(rows));
        return ok("Reported questions.", named("reported_questions", list));
    }

    /** A question with its options and the correct one marked. */
    private JsonObject question(JsonObject q) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        for (String f : new String[] {"text", "hindi_text", "image", "hindi_image", "explanation", "hindi_explanation",
                "explanation_link", "explanation_image", "hindi_explanation_image"}) o.addProperty(f, str(q, f));
        o.addProperty("direction_id", 0);
        o.addProperty("options_type", AnalysisArea.optionsType(q));
        o.addProperty("is_general", false);
        JsonArray opts = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject op = e.getAsJsonObject(), v = new JsonObject();
            v.add("id", op.get("id"));
            v.add("question_id", q.get("id"));
            v.addProperty("text", str(op, "text"));
            v.addProperty("hindi_text", str(op, "hindi_text").isEmpty() ? str(op, "text") : str(op, "hindi_text"));
            v.addProperty("image", "");
            v.addProperty("hindi_image", "");
            v.addProperty("is_correct", bool(op, "is_correct"));
            opts.add(v);
        }
        o.add("options", opts);
        return o;
    }

    /** A practice topic with its section and exam, or null. */
    private JsonObject topic(int id) {
        for (JsonObject sec : db.rows("practice_sections", x -> true)) {
            for (JsonElement t : sec.getAsJsonArray("topics")) {
                if (t.getAsJsonObject().get("id").getAsInt() != id) continue;
                JsonObject o = new JsonObject(), s = new JsonObject();
                o.add("id", t.getAsJsonObject().get("id"));
                o.addProperty("name", str(t.getAsJsonObject(), "name"));
                s.add("id", sec.get("id"));
                s.addProperty("name", str(sec, "name"));
                o.add("section", s);
                o.add("category", category(sec.get("category_id").getAsInt()));
                return o;
            }
        }
        return null;
    }

    private JsonObject category(int id) {
        JsonObject c = db.byId("categories", id), o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", c == null ? "" : str(c, "name"));
        o.addProperty("hindi_name", c == null ? "" : str(c, "hindi_text"));
        return o;
    }

    // ---- notifications

    /** The notifications of the user's exams (and those for everyone), newest first. */
    private List<JsonObject> mine(JsonObject u) {
        Set<String> exams = new HashSet<>();
        for (JsonElement id : u.getAsJsonArray("categories")) {
            exams.add(id.getAsString());
            for (JsonObject sub : db.rows("categories", c -> !c.get("parent_id").isJsonNull() && c.get("parent_id").getAsString().equals(id.getAsString()))) exams.add(sub.get("id").getAsString());
        }
        List<JsonObject> rows = db.rows("notifications", n -> !n.has("category_id") || n.get("category_id").isJsonNull() || exams.contains(n.get("category_id").getAsString()));
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** Unread notifications of the user by counter (…_notification) and in total. */
    static JsonObject unreadCounts(Store db, JsonObject u) {
        JsonObject counts = new JsonObject(), read = u.has("notifications_read") ? u.getAsJsonObject("notifications_read") : new JsonObject();
        int total = 0;
        for (String t : TYPES) if (!t.isEmpty()) counts.addProperty(t, 0);
        for (JsonObject n : new MediaProfileArea().with(db).mine(u)) {
            int type = n.get("notification_type_id").getAsInt();
            String key = type > 0 && type < TYPES.length ? TYPES[type] : "";
            if (key.isEmpty() || (read.has(key) && n.get("id").getAsInt() <= read.get(key).getAsInt())) continue;
            counts.addProperty(key, counts.get(key).getAsInt() + 1);
            total++;
        }
        counts.addProperty("total_notification", total);
        return counts;
    }

    private MediaProfileArea with(Store db) {
        this.db = db;
        return this;
    }

    private JsonObject notifications(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = mine(u);
        JsonArray data = new JsonArray();
        for (JsonObject n : page(rows, r)) {
            JsonObject o = new JsonObject();
            o.add("id", n.get("id"));
            o.add("notification_type_id", n.get("notification_type_id"));
            o.addProperty("title", str(n, "title"));
            o.addProperty("description", str(n, "description"));
            o.addProperty("image", str(n, "image"));
            o.addProperty("created_at", str(n, "created_at").isEmpty() ? "2024-01-01 00:00:00" : str(n, "created_at"));
            for (String f : new String[] {"package_id", "quiz_id", "video_id"}) o.addProperty(f, n.has(f) ? n.get(f).getAsInt() : 0);
            JsonObject p = n.has("package_id") ? db.byId("packages", n.get("package_id").getAsInt()) : null;
            o.addProperty("package_details", p == null ? "" : packageDetails(p).toString());
            JsonObject q = n.has("quiz_id") ? db.byId("quizzes", n.get("quiz_id").getAsInt()) : null;
            o.addProperty("quiz_details", q == null ? "" : named("quiz_slug", q.get("slug")).toString());
            JsonObject v = n.has("video_id") ? db.byId("videos", n.get("video_id").getAsInt()) : null;
            o.addProperty("video_details", v == null ? "" : videoDetails(v).toString());
            data.add(o);
        }
        JsonObject list = named("data", data);
        list.addProperty("last_page", lastPage(rows));
        return ok("Notifications.", named("notifications", list));
    }

    private JsonObject packageDetails(JsonObject p) {
        JsonObject o = new JsonObject(), c = db.byId("categories", p.get("category_id").getAsInt());
        o.addProperty("package_slug", str(p, "slug"));
        o.addProperty("category_slug", c == null ? "" : str(c, "slug"));
        o.add("package_id", p.get("id"));
        o.add("category_id", p.get("category_id"));
        o.addProperty("package_price", str(p, "sale_price"));
        o.addProperty("package_title", str(p, "name"));
        o.addProperty("category_name", c == null ? "" : str(c, "name"));
        return o;
    }

    private JsonObject videoDetails(JsonObject v) {
        JsonObject o = video(v, null), c = o.getAsJsonObject("video_category");
        o.add("video_id", v.get("id"));
        o.add("video_category_name", c.get("name"));
        o.add("video_category_slug", c.get("slug"));
        return o;
    }

    // ---- profile

    private JsonObject updateProfile(Req r) {
        JsonObject u = r.user();
        // The email is optional (CompleteProfileDialog); a blank one keeps the stored one, as the app does.
        String name = r.need("name"), email = r.param("email") == null ? "" : r.param("email").trim(), mobile = r.param("mobile_number");
        if (name.length() < 3) throw new Fail("The name must be at least 3 characters.");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("The email must be a valid email address.");
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(Store.text(u, "mobile_number"))) {
            throw new Fail("Please verify the new mobile number first.");
        }
        String city = r.param("city"), state = r.param("state");
        JsonObject st = state == null || state.isEmpty() ? null : db.byId("states", Integer.parseInt(state));
        if (st == null && state != null && !state.isEmpty()) throw new Fail("The selected state is invalid.");
        if (city != null && !city.isEmpty()) {
            JsonObject c = db.byId("cities", Integer.parseInt(city));
            if (c == null || (st != null && !c.get("state_id").equals(st.get("id")))) throw new Fail("The selected city is invalid.");
            u.add("city_id", c.get("id"));
        }
        if (st != null) u.add("state_id", st.get("id"));
        JsonArray education = new JsonArray();
        String ids = r.param("education");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            if (db.byId("educations", Integer.parseInt(id.trim())) == null) throw new Fail("The selected education is invalid.");
            education.add(Integer.parseInt(id.trim()));
        }
        u.add("education", education);
        u.addProperty("name", name);
        if (!email.isEmpty()) u.addProperty("email", email);
        byte[] image = r.files.containsKey("file") ? r.files.get("file") : r.files.get("image");
        if (image != null && image.length > 0) {
            u.addProperty("image", "user-" + u.get("id").getAsInt() + "-" + db.hex(4) + ".jpg");
            db.files.put("users/" + Store.text(u, "image"), image);
        }
        return ok("Profile updated successfully.", null);
    }

    private JsonObject places(String table, String parent, String id) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.rows(table, x -> x.get(parent).getAsString().equals(id))) {
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("name", p.get("name"));
            out.add(o);
        }
        return ok(out.size() + " found.", out);
    }

    private static String mobile(Req r) {
        String m = r.need("mobile_number");
        if (!m.matches("\\d{10}")) throw new Fail("The mobile number must be 10 digits.");
        return m;
    }

    // ---- helpers

    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        String p = r.param("page");
        int page = p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE)));
    }

    private static int lastPage(List<JsonObject> rows) {
        return Math.max(1, (rows.size() + PAGE - 1) / PAGE);
    }

    private static String str(JsonObject o, String f) {
        String v = Store.text(o, f);
        return v == null ? "" : v;
    }

    private static boolean bool(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsBoolean();
    }

    private static JsonObject named(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }
}
