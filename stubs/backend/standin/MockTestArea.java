/*
 * Registers POST routes on a StandIn server that serve a test paper, save a paused attempt, mark a
 * submitted attempt, record question reports and list live tests page by page. Every route reads
 * and writes JSON rows through the Store taken from the server in register, so register must run
 * before any route is called. A paper is found from the paper_id parameter, and paperJson builds
 * its view by copying fields, writing minutes as hh:mm:ss and listing each section's questions
 * without their is_correct flags. Submitting runs score over the paper's own question order,
 * matching the sent answers by id, then stores the row, adds a rank from AnalysisArea and removes
 * the user's pause for that paper. Live tests keep packages with a start_date and split them by
 * whether the user has an attempt on the package's first paper, ten to a page.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * Mock tests: a paper with its sections, questions and options; pause and resume;
 * submit with the score and rank computed from the answers against the stored correct options;
 * report a question; live tests (packages with a start date), attempted live tests.
 * Attempts go to table mock_tests, pauses to paused_mock_tests, reports to question_reports.
 */
final class MockTestArea {
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "papers", r -> {
            JsonObject paper = paper(r), u = r.userOrNull();
            JsonObject d = new JsonObject();
            d.add("paper", paperJson(paper, u, true));
            d.add("question_report_types", db.table("question_report_types"));
            JsonObject pause = u == null ? null : pauseOf(u, paper.get("id").getAsInt());
            d.add("paused_mock_test", pause == null ? JsonNull.INSTANCE : pause);
            return ok("Paper.", d);
        });
        s.route("POST", "mock-tests/pause", r -> {
            JsonObject u = r.user(), paper = paper(r);
            if (!paper.get("pause_paper").getAsBoolean()) throw new Fail("This paper can not be paused.");
            JsonObject p = pauseOf(u, paper.get("id").getAsInt());
            if (p == null) {
                p = new JsonObject();
                p.addProperty("user_id", u.get("id").getAsInt());
                p.addProperty("paper_id", paper.get("id").getAsInt());
                p.addProperty("package_id", paper.get("package_id").getAsInt());
                p.addProperty("created_at", now());
                db.insert("paused_mock_tests", p);
            }
            JsonObject data = r.json.has("data") && r.json.get("data").isJsonObject() ? r.json.getAsJsonObject("data") : r.json.deepCopy();
            data.addProperty("isPaused", true);
            if (!data.has("paperTimeLeft")) data.addProperty("paperTimeLeft", seconds(r.param("paper_time_elapsed")));
            if (!data.has("sections")) data.add("sections", new JsonArray());
            p.add("data", nullEmpty(data));
            p.addProperty("updated_at", now());
            return ok("Mock test paused.", null);
        });
        s.route("POST", "mock-tests", r -> {
            JsonObject u = r.user(), paper = paper(r);
            int paperId = paper.get("id").getAsInt(), userId = u.get("id").getAsInt();
            JsonObject m = score(paper, r.json);
            m.addProperty("user_id", userId);
            m.addProperty("paper_id", paperId);
            m.addProperty("package_id", paper.get("package_id").getAsInt());
            m.addProperty("auto_submit", "true".equals(r.param("auto_submit")));
            m.addProperty("date_time", now());
            m.addProperty("created_at", now());
            db.insert("mock_tests", m);
            m.addProperty("rank", AnalysisArea.rank(db, paperId, userId));
            db.table("paused_mock_tests").remove(pauseOf(u, paperId));
            JsonObject d = new JsonObject();
            d.add("mock_test", m);
            return ok("Mock test submitted. Score " + m.get("score").getAsString() + ", rank "
                    + m.get("rank").getAsInt() + ".", d);
        });
        s.route("POST", "papers/report-question", r -> {
            JsonObject u = r.user();
            int q = Integer.parseInt(r.need("question_id")), type = Integer.parseInt(r.need("question_report_type_id"));
            if (db.byId("questions", q) == null) throw new Fail("The selected question id is invalid.");
            if (db.byId("question_report_types", type) == null) throw new Fail("The selected report type is invalid.");
            JsonObject rep = new JsonObject();
            rep.addProperty("user_id", u.get("id").getAsInt());
            rep.addProperty("question_id", q);
            rep.addProperty("question_report_type_id", type);
            rep.addProperty("description", r.need("description"));
            for (String f : new String[] {"paper_id", "package_id", "section_id", "topic_id", "quiz_id"}) {
                if (r.param(f) != null) rep.addProperty(f, r.param(f));
            }
            rep.addProperty("created_at", now());
            db.insert("question_reports", rep);
            return ok("Question reported successfully.", null);
        });
        s.route("POST", "version-2/live-tests", r -> liveTests(r, false));
        s.route("POST", "version-2/live-tests/attempted", r -> liveTests(r, true));
    }

    /** An empty string the app sends (an unanswered question's answer) is kept as null, as a form field left empty. */
    private static JsonElement nullEmpty(JsonElement e) {
        if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(nullEmpty(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, nullEmpty(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return e;
    }

    private JsonObject paper(Req r) {
        String id = r.param("paper_id");
        JsonObject p = id == null ? null : db.find("papers", "id", id);
        if (p == null) throw new Fail("The selected paper id is invalid.");
        return p;
    }

    private JsonObject pauseOf(JsonObject u, int paperId) {
        return db.first("paused_mock_tests", p -> p.get("user_id").getAsInt() == u.get("id").getAsInt()
                && p.get("paper_id").getAsInt() == paperId);
    }

    /** The paper as the app reads it; with its sections and questions (correct answers left out). */
    private JsonObject paperJson(JsonObject paper, JsonObject u, boolean withSections) {
        JsonObject pkg = db.byId("packages", paper.get("package_id").getAsInt());
        int paperId = paper.get("id").getAsInt();
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "hindi_name", "paper_type_id", "is_free", "pause_paper",
                "section_wise_time", "section_restriction", "release_date", "correct_marking", "negative_marking"}) {
            o.add(f, paper.get(f));
        }
        o.addProperty("slug", Store.text(paper, "slug") != null ? Store.text(paper, "slug") : "paper-" + paperId);
        o.addProperty("category_id", pkg.get("category_id").getAsInt());
        o.addProperty("main_category_id", pkg.get("category_id").getAsInt());
        o.addProperty("description", Store.text(paper, "description"));
        o.addProperty("hindi_description", Store.text(paper, "hindi_description"));
        o.addProperty("time", hms(paper.get("time").getAsInt() * 60));
        o.addProperty("warning_time", paper.get("warning_time").getAsInt() * 60);
        o.addProperty("status", true);
        o.addProperty("order", 1);
        o.addProperty("submit_on", 0);
        o.addProperty("question_timer", false);
        o.addProperty("question_wise_marking", false);
        int attempts = u == null ? 0 : attempts(u, paperId).size(), count = 0;
        o.addProperty("paper_attempt", attempts);
        o.addProperty("mock_tests_count", attempts);
        JsonArray sections = new JsonArray();
        int order = 1;
        for (JsonElement e : paper.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject(), so = new JsonObject();
            JsonArray qs = new JsonArray();
            for (JsonElement q : s.getAsJsonArray("questions")) qs.add(question(db.byId("questions", q.getAsInt()), paper));
            count += qs.size();
            so.add("id", s.get("id"));
            so.add("section_id", s.get("id"));
            so.addProperty("paper_id", paperId);
            so.add("name", s.get("name"));
            so.addProperty("description", "");
            so.addProperty("slug", s.get("name").getAsString().toLowerCase().replace(' ', '-'));
            so.addProperty("status", true);
            so.addProperty("order", order++);
            so.addProperty("number_of_questions", qs.size());
            so.add("correct_marking", paper.get("correct_marking"));
            so.add("negative_marking", paper.get("negative_marking"));
            so.addProperty("time", hms(s.get("time").getAsInt() * 60));
            so.addProperty("warning_time", paper.get("warning_time").getAsInt() * 60);
            so.add("questions", qs);
            sections.add(so);
        }
        o.addProperty("question_count", count);
        if (withSections) o.add("sections", sections);
        return o;
    }

    private JsonObject question(JsonObject q, JsonObject paper) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.addProperty("topic_id", 0);
        o.addProperty("direction_id", 0);
        o.add("text", q.get("text"));
        o.addProperty("hindi_text", Store.text(q, "hindi_text") == null ? "" : Store.text(q, "hindi_text"));
        o.addProperty("image", "");
        o.addProperty("hindi_image", "");
        o.addProperty("options_type", optionsType(q));
        o.add("direction", new JsonObject());
        o.addProperty("correct_marking", paper.get("correct_marking").getAsString());
        o.addProperty("negative_marking", paper.get("negative_marking").getAsString());
        JsonArray opts = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject op = e.getAsJsonObject(), oo = new JsonObject();
            oo.add("id", op.get("id"));
            oo.add("question_id", q.get("id"));
            oo.add("text", op.get("text"));
            oo.addProperty("hindi_text", Store.text(op, "hindi_text") == null ? op.get("text").getAsString() : Store.text(op, "hindi_text"));
            oo.addProperty("image", "");
            oo.addProperty("hindi_image", "");
            opts.add(oo);
        }
        o.add("options", opts);
        return o;
    }

    private static int optionsType(JsonObject q) {
        String t = Store.text(q, "options_type");
        return "single".equals(t) ? 1 : "multiple".equals(t) ? 2 : Integer.parseInt(t);
    }

    /**
     * Marks the answers sent (sections[].questions[] with given_answer/givenAnswer,
     * multi_given_answer[].given_answer or a typed fill_in_the_blank_given_answer) against the
     * correct options: correct earns the paper's correct marking, wrong costs its negative marking,
     * unanswered counts nothing. The answers are kept as AnalysisArea reads them.
     */
    private JsonObject score(JsonObject paper, JsonObject body) {
        List<JsonObject> given = new ArrayList<>();
        if (body.has("sections") && body.get("sections").isJsonArray()) {
            for (JsonElement s : body.getAsJsonArray("sections")) {
                JsonElement qs = s.getAsJsonObject().get("questions");
                if (qs != null && qs.isJsonArray()) for (JsonElement q : qs.getAsJsonArray()) given.add(q.getAsJsonObject());
            }
        }
        double plus = paper.get("correct_marking").getAsDouble(), minus = paper.get("negative_marking").getAsDouble();
        int correct = 0, wrong = 0, total = 0, time = 0;
        JsonArray answers = new JsonArray();
        for (JsonElement sec : paper.getAsJsonArray("sections")) {
            for (JsonElement qid : sec.getAsJsonObject().getAsJsonArray("questions")) {
                total++;
                JsonObject q = db.byId("questions", qid.getAsInt()), a = null;
                for (JsonObject g : given) if (g.has("id") && g.get("id").getAsInt() == qid.getAsInt()) a = g;
                if (a == null) continue;
                List<Integer> chosen = new ArrayList<>(), right = new ArrayList<>();
                for (String k : new String[] {"given_answer", "givenAnswer"}) {
                    int v = a.has(k) ? id(a.get(k)) : 0;
                    if (v != 0 && !chosen.contains(v)) chosen.add(v);
                }
                if (a.has("multi_given_answer") && a.get("multi_given_answer").isJsonArray()) {
                    for (JsonElement m : a.getAsJsonArray("multi_given_answer")) {
                        int v = id(m.getAsJsonObject().get("given_answer"));
                        if (v != 0 && !chosen.contains(v)) chosen.add(v);
                    }
                }
                String typed = Store.text(a, "fill_in_the_blank_given_answer");
                typed = typed == null ? "" : typed.trim();
                String rightText = "";
                for (JsonElement op : q.getAsJsonArray("options")) {
                    JsonElement c = op.getAsJsonObject().get("is_correct");
                    if (c != null && c.getAsBoolean()) {
                        right.add(op.getAsJsonObject().get("id").getAsInt());
                        rightText = op.getAsJsonObject().get("text").getAsString();
                    }
                }
                int t = id(a.has("timeTaken") ? a.get("timeTaken") : a.get("time_taken"));
                time += t;
                JsonObject ans = new JsonObject();
                ans.addProperty("question_id", qid.getAsInt());
                ans.addProperty("time_taken", t);
                if (optionsType(q) >= 3) ans.addProperty("answer", typed);
                else if (optionsType(q) == 2) {
                    JsonArray ids = new JsonArray();
                    for (int c : chosen) ids.add(c);
                    ans.add("option_ids", ids);
                } else ans.addProperty("option_id", chosen.isEmpty() ? 0 : chosen.get(0));
                answers.add(ans);
                if (optionsType(q) >= 3 ? typed.isEmpty() : chosen.isEmpty()) continue;
                if (optionsType(q) >= 3 ? typed.equalsIgnoreCase(rightText) : chosen.containsAll(right) && right.containsAll(chosen)) correct++;
                else wrong++;
            }
        }
        double score = correct * plus - wrong * minus;
        JsonObject m = new JsonObject();
        m.add("answers", answers);
        m.addProperty("time_taken", time);
        m.addProperty("total_questions", total);
        m.addProperty("attempted_questions", correct + wrong);
        m.addProperty("correct_answers", correct);
        m.addProperty("incorrect_answers", wrong);
        m.addProperty("score", score);
        m.addProperty("marks", total * plus);
        return m;
    }

    private List<JsonObject> attempts(JsonObject u, int paperId) {
        return db.rows("mock_tests", m -> m.get("user_id").getAsInt() == u.get("id").getAsInt()
                && m.get("paper_id").getAsInt() == paperId);
    }

    /** Live tests: packages with a start date, of the category asked (0: all), ten a page. */
    private JsonObject liveTests(Req r, boolean attempted) {
        JsonObject u = r.user();
        int category = r.param("category_id") == null ? 0 : Integer.parseInt(r.param("category_id"));
        int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        JsonArray all = new JsonArray();
        for (JsonObject pkg : db.rows("packages", p -> Store.text(p, "start_date") != null
                && (category == 0 || db.inExam(p, category)))) {
            List<JsonObject> papers = db.rows("papers", p -> p.get("package_id").getAsInt() == pkg.get("id").getAsInt());
            if (papers.isEmpty()) continue;
            List<JsonObject> done = attempts(u, papers.get(0).get("id").getAsInt());
            if (attempted == done.isEmpty()) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[] {"id", "name", "hindi_name", "slug", "category_id", "package_type_id",
                    "actual_price", "sale_price", "image", "start_date", "start_time", "end_date", "end_time"}) {
                o.add(f, pkg.get(f));
            }
            o.add("main_category_id", pkg.get("category_id"));
            o.add("category", db.byId("categories", pkg.get("category_id").getAsInt()));
            o.addProperty("status", true);
            o.addProperty("order", 1);
            o.addProperty("package_for", 1);
            o.addProperty("package_status", 1);
            boolean bought = db.first("transactions", t -> Store.text(t, "user_id") != null && t.get("user_id").getAsInt()
                    == u.get("id").getAsInt() && Store.text(t, "package_id") != null && t.get("package_id").getAsInt() == pkg.get("id").getAsInt()
                    && "1".equals(Store.text(t, "payment_status"))) != null;
            o.add("trasaction", bought ? new JsonObject() : JsonNull.INSTANCE);
            JsonArray ps = new JsonArray();
            for (JsonObject p : papers) ps.add(paperJson(p, u, false));
            o.add("papers", ps);
            if (!done.isEmpty()) o.add("mock_test", done.get(done.size() - 1));
            JsonObject pp = new JsonObject();
            pp.addProperty("id", papers.get(0).get("id").getAsInt());
            pp.add("package_id", pkg.get("id"));
            pp.add("paper_id", papers.get(0).get("id"));
            pp.add("is_free", papers.get(0).get("is_free"));
            pp.add("release_date", papers.get(0).get("release_date"));
            pp.addProperty("result_declaration", 1);
            o.add("package_paper", pp);
            all.add(o);
        }
        int per = 10, last = Math.max(1, (all.size() + per - 1) / per);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) data.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.add("data", data);
        d.addProperty("last_page", last);
        d.addProperty("per_page", per);
        d.addProperty("total", all.size());
        return ok(attempted ? "Attempted live tests." : "Live tests.", d);
    }

    /** A whole number sent as number or text; 0 for none, "" or anything else. */
    private static int id(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return 0;
        String t = e.getAsString().trim();
        return t.matches("-?\\d+(\\.0+)?") ? (int) Double.parseDouble(t) : 0;
    }

    private static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static int seconds(String hms) {
        if (hms == null || !hms.matches("\\d+:\\d{2}:\\d{2}")) return 0;
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
