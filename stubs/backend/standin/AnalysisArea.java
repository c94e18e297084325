package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * Mock-test analysis and solutions, current affairs and jobs.
 *
 * <p>Analysis and solutions are computed from the stored attempts, table {@code mock_tests}: one row
 * an attempt, {@code {id, user_id, paper_id, package_id, time_taken (s), created_at, answers[
 * {question_id, option_id | option_ids[] | answer (typed), time_taken (s)}]}}; a question without an
 * answer row, or with an empty one, is skipped. Each attempt is marked against the paper's
 * sections and the questions' correct options ({@code correct_marking}, {@code negative_marking}).
 * Bookmarks of jobs, videos and quizzes are rows {@code {id, user_id, bookmark_type_id, job_id,
 * video_id, quiz_id}} of table {@code bookmarks}.
 */
final class AnalysisArea {
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "version-2/mock-tests/stats", r -> stats(r));
        s.route("POST", "version-2/mock-tests/solution", r -> solution(r));
        s.route("GET", "version-2/mock-tests/stats-pdf", r -> statsPdf(r));
        s.route("GET", "jobs", r -> jobs(r));
        s.route("GET", "videos/current-affairs", r -> currentAffairs(r));
        s.route("POST", "bookmarks", r -> saveBookmark(r));
        s.route("POST", "bookmarks/delete", r -> {
            JsonObject u = r.user(), b = db.byId("bookmarks", Integer.parseInt(r.need("bookmark_id")));
            if (b == null || b.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new Fail("Bookmark not found.");
            db.table("bookmarks").remove(b);
            return ok("Bookmark removed.", null);
        });
    }

    /** One attempt marked question by question. */
    private final class Marked {
        final JsonObject attempt, paper;
        final List<JsonObject> questions = new ArrayList<>();
        int correct, incorrect, correctTime, incorrectTime, skippedTime;
        double score, marks;

        Marked(JsonObject attempt) {
            this.attempt = attempt;
            paper = db.byId("papers", attempt.get("paper_id").getAsInt());
            if (paper == null) throw new Fail("The paper of this test no longer exists.");
            for (JsonElement se : paper.getAsJsonArray("sections")) {
                JsonObject sec = se.getAsJsonObject();
                for (JsonElement qid : sec.getAsJsonArray("questions")) {
                    JsonObject q = db.byId("questions", qid.getAsInt()).deepCopy(), a = answer(attempt, qid.getAsInt());
                    int time = a == null || !a.has("time_taken") ? 0 : a.get("time_taken").getAsInt();
                    boolean answered = answered(a), right = answered && correct(q, a);
                    double plus = num(paper, "correct_marking", 1), minus = num(paper, "negative_marking", 0);
                    q.addProperty("section_id", sec.get("id").getAsInt());
                    q.addProperty("is_answered", answered);
                    q.addProperty("is_correct", right);
                    q.addProperty("time_taken", time);
                    q.addProperty("marks_obtained", right ? plus : answered ? -minus : 0);
                    q.add("answer", a == null ? new JsonObject() : a);
                    marks += plus;
                    if (right) { correct++; score += plus; correctTime += time; }
                    else if (answered) { incorrect++; score -= minus; incorrectTime += time; }
                    else skippedTime += time;
                    questions.add(q);
                }
            }
        }

        int attempted() { return correct + incorrect; }

        double accuracy() { return attempted() == 0 ? 0 : round(100.0 * correct / attempted()); }

        int time() { return attempt.has("time_taken") ? attempt.get("time_taken").getAsInt() : correctTime + incorrectTime + skippedTime; }

        List<JsonObject> of(int sectionId) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions) if (q.get("section_id").getAsInt() == sectionId) out.add(q);
            return out;
        }
    }

    /** Everyone's latest attempt at the paper, marked from its answers: higher score first, then less time. */
    private List<Marked> ranked(int paperId) {
        Map<Integer, JsonObject> latest = new TreeMap<>();
        for (JsonObject m : db.rows("mock_tests", m -> m.get("paper_id").getAsInt() == paperId)) latest.put(m.get("user_id").getAsInt(), m);
        List<Marked> all = new ArrayList<>();
        for (JsonObject m : latest.values()) all.add(new Marked(m));
        all.sort(Comparator.comparingDouble((Marked m) -> -m.score).thenComparingInt(Marked::time));
        return all;
    }

    private static int rankOf(List<Marked> all, int userId) {
        int rank = 1;
        for (Marked m : all) {
            if (m.attempt.get("user_id").getAsInt() == userId) break;
            rank++;
        }
        return rank;
    }

    /** The rank the analysis gives [userId] at the paper, for the submit's answer: one scoring for both. */
    static int rank(Store db, int paperId, int userId) {
        AnalysisArea a = new AnalysisArea();
        a.db = db;
        return rankOf(a.ranked(paperId), userId);
    }

    private JsonObject stats(Req r) {
        JsonObject u = r.user();
        int paperId = Integer.parseInt(r.need("paper_id"));
        JsonObject paper = db.byId("papers", paperId);
        if (paper == null) throw new Fail("The selected paper id is invalid.");
        List<JsonObject> mine = db.rows("mock_tests", m -> m.get("paper_id").getAsInt() == paperId && m.get("user_id").getAsInt() == u.get("id").getAsInt());
        if (mine.isEmpty()) throw new Fail("You have not attempted this test yet.");
        Marked me = new Marked(mine.get(mine.size() - 1));
        List<Marked> all = ranked(paperId);
        int rank = rankOf(all, u.get("id").getAsInt());
        double avgScore = 0, avgAccuracy = 0, avgAttempts = 0, avgTime = 0;
        for (Marked m : all) { avgScore += m.score; avgAccuracy += m.accuracy(); avgAttempts += m.attempted(); avgTime += m.time(); }
        int n = all.size();

        JsonObject t = new JsonObject();
        t.addProperty("id", me.attempt.get("id").getAsInt());
        t.addProperty("paper_id", paperId);
        t.add("package_id", me.attempt.get("package_id"));
        t.addProperty("mock_test_reattempt", mine.size());
        JsonObject p = new JsonObject();
        p.addProperty("id", paperId);
        p.add("name", paper.get("name"));
        p.addProperty("paper_attempt", (int) num(paper, "paper_attempt", 1));
        t.add("paper", p);
        t.addProperty("score", fmt(me.score));
        t.addProperty("marks", fmt(me.marks));
        t.addProperty("accuracy", me.accuracy());
        t.addProperty("percentage", me.marks == 0 ? 0 : round(100.0 * me.score / me.marks));
        t.addProperty("questions", me.questions.size());
        t.addProperty("attempted_questions", me.attempted());
        t.addProperty("correct_answers", me.correct);
        t.addProperty("incorrect_answers", me.incorrect);
        t.addProperty("time_taken", me.time());
        t.addProperty("correctTimeTaken", me.correctTime);
        t.addProperty("inCorrectTimeTaken", me.incorrectTime);
        t.addProperty("skippedTimeTaken", me.skippedTime);
        t.addProperty("averageScore", round(avgScore / n));
        t.addProperty("averageAccuracy", round(avgAccuracy / n));
        t.addProperty("averageAttempts", round(avgAttempts / n));
        t.addProperty("averageTime", round(avgTime / n));
        JsonArray sections = new JsonArray();
        for (JsonElement se : paper.getAsJsonArray("sections")) {
            JsonObject sec = se.getAsJsonObject(), v = new JsonObject();
            int c = 0, w = 0, time = 0;
            double score = 0;
            for (JsonObject q : me.of(sec.get("id").getAsInt())) {
                if (q.get("is_correct").getAsBoolean()) c++;
                else if (q.get("is_answered").getAsBoolean()) w++;
                score += q.get("marks_obtained").getAsDouble();
                time += q.get("time_taken").getAsInt();
            }
            v.add("id", sec.get("id"));
            v.add("name", sec.get("name"));
            v.addProperty("score", round(score));
            v.addProperty("attempted_questions", c + w);
            v.addProperty("correct_answers", c);
            v.addProperty("incorrect_answers", w);
            v.addProperty("accuracy", c + w == 0 ? 0 : round(100.0 * c / (c + w)));
            v.addProperty("time_taken", time);
            sections.add(v);
        }
        t.add("sections", sections);
        // Students per score, and the score at each rank.
        Map<Double, Integer> perScore = new TreeMap<>();
        for (Marked m : all) perScore.merge(m.score, 1, Integer::sum);
        JsonArray marksStudents = new JsonArray(), rankMarks = new JsonArray();
        for (Map.Entry<Double, Integer> e : perScore.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("score", fmt(e.getKey()));
            o.addProperty("total_student", e.getValue());
            marksStudents.add(o);
        }
        JsonArray top = new JsonArray();
        for (int i = 0; i < n; i++) {
            Marked m = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("rank", i + 1);
            o.addProperty("score", fmt(m.score));
            rankMarks.add(o);
            if (i < 10) {
                JsonObject tp = new JsonObject();
                tp.addProperty("id", m.attempt.get("id").getAsInt());
                tp.addProperty("rank", i + 1);
                tp.add("user_id", m.attempt.get("user_id"));
                tp.addProperty("score", fmt(m.score));
                tp.addProperty("marks", fmt(m.marks));
                tp.add("user", person(m.attempt.get("user_id").getAsInt()));
                top.add(tp);
            }
        }
        t.add("marks_no_students", marksStudents);
        t.add("rank_marks", rankMarks);

        JsonObject d = new JsonObject();
        d.add("mock_test", t);
        d.addProperty("declaration_status", true);
        JsonObject rk = new JsonObject();
        rk.addProperty("rank", rank);
        rk.addProperty("ranks", n);
        d.add("rank", rk);
        Marked best = all.get(0);
        JsonObject topper = new JsonObject();
        topper.addProperty("score", best.score);
        topper.addProperty("accuracy", best.accuracy());
        topper.addProperty("attempted_questions", best.attempted());
        topper.addProperty("time_taken", best.time());
        topper.add("user", person(best.attempt.get("user_id").getAsInt()));
        d.add("topper", topper);
        d.add("topPerformers", top);
        JsonArray data = new JsonArray();
        data.add(d);
        return ok("Mock test stats.", data);
    }

    private JsonObject solution(Req r) {
        JsonObject u = r.user(), attempt = db.byId("mock_tests", Integer.parseInt(r.need("mock_test_id")));
        if (attempt == null || attempt.get("user_id").getAsInt() != u.get("id").getAsInt()) throw new Fail("The selected mock test id is invalid.");
        Marked me = new Marked(attempt);
        List<Marked> everyone = new ArrayList<>();
        for (JsonObject m : db.rows("mock_tests", m -> m.get("paper_id").getAsInt() == me.paper.get("id").getAsInt())) everyone.add(new Marked(m));

        JsonObject t = new JsonObject();
        t.add("id", attempt.get("id"));
        t.add("user_id", attempt.get("user_id"));
        t.add("paper_id", attempt.get("paper_id"));
        t.add("package_id", attempt.get("package_id"));
        JsonObject paper = new JsonObject();
        for (String f : new String[] {"id", "name", "hindi_name"}) paper.add(f, me.paper.get(f));
        t.add("paper", paper);
        t.addProperty("score", fmt(me.score));
        t.addProperty("marks", fmt(me.marks));
        t.addProperty("accuracy", String.valueOf(me.accuracy()));
        t.addProperty("percentage", fmt(me.marks == 0 ? 0 : 100.0 * me.score / me.marks));
        t.addProperty("questions", me.questions.size());
        t.addProperty("attempted_questions", me.attempted());
        t.addProperty("correct_answers", me.correct);
        t.addProperty("incorrect_answers", me.incorrect);
        t.addProperty("correct_answers_marks", fmt(me.correct * num(me.paper, "correct_marking", 1)));
        t.addProperty("time_taken", me.time());
        stamp(t, attempt);
        t.addProperty("date_time", str(attempt, "created_at"));
        t.addProperty("mock_test_status", 1);
        t.addProperty("rank_status", 1);
        t.add("rating", JsonNull.INSTANCE);
        JsonArray sections = new JsonArray();
        int order = 0;
        for (JsonElement se : me.paper.getAsJsonArray("sections")) {
            JsonObject sec = se.getAsJsonObject(), v = new JsonObject();
            int sid = sec.get("id").getAsInt(), c = 0, w = 0, time = 0;
            JsonArray qs = new JsonArray();
            for (JsonObject q : me.of(sid)) {
                if (q.get("is_correct").getAsBoolean()) c++;
                else if (q.get("is_answered").getAsBoolean()) w++;
                time += q.get("time_taken").getAsInt();
                qs.add(question(q, attempt, me.paper, everyone));
            }
            v.addProperty("id", sid);
            v.addProperty("section_id", sid);
            v.add("mock_test_id", attempt.get("id"));
            v.add("name", sec.get("name"));
            v.addProperty("slug", str(sec, "name").toLowerCase(Locale.ROOT).replace(' ', '-'));
            v.addProperty("description", "");
            v.addProperty("order", ++order);
            v.addProperty("time", String.valueOf(sec.has("time") ? sec.get("time").getAsInt() : 0));
            v.addProperty("status", true);
            v.addProperty("attempted_questions", c + w);
            v.addProperty("correct_answers", c);
            v.addProperty("incorrect_answers", w);
            v.addProperty("accuracy", String.valueOf(c + w == 0 ? 0 : round(100.0 * c / (c + w))));
            v.addProperty("correct_answers_marks", fmt(c * num(me.paper, "correct_marking", 1)));
            v.addProperty("score", fmt(c * num(me.paper, "correct_marking", 1) - w * num(me.paper, "negative_marking", 0)));
            v.addProperty("marks", fmt(qs.size() * num(me.paper, "correct_marking", 1)));
            v.addProperty("time_taken", time);
            stamp(v, attempt);
            v.add("mock_test_questions", qs);
            sections.add(v);
        }
        t.add("sections", sections);
        JsonObject d = new JsonObject();
        d.add("mock_test", t);
        JsonObject languages = new JsonObject(), types = new JsonObject();
        languages.add("ENGLISH", caption("English", "en", 1));
        languages.add("HINDI", caption("Hindi", "hi", 0));
        types.add("SINGLE_CORRECT", caption("Single correct", "single", 1));
        types.add("MULTI_CORRECT", caption("Multi correct", "multi", 2));
        types.add("FILL_IN_THE_BLANKS", caption("Fill in the blanks", "fill", 3));
        types.add("FILL_IN_THE_BLANKS_RANGE", caption("Fill in the blanks (range)", "range", 4));
        d.add("languages", languages);
        d.add("option_types", types);
        d.add("question_report_types", db.table("question_report_types"));
        return ok("Mock test solution.", d);
    }

    /** A solved question as the app reads it, with how everyone who took the paper did on it. */
    private JsonObject question(JsonObject q, JsonObject attempt, JsonObject paper, List<Marked> everyone) {
        int qid = q.get("id").getAsInt(), type = optionsType(q);
        JsonObject v = new JsonObject(), a = q.getAsJsonObject("answer");
        v.addProperty("id", qid);
        v.addProperty("question_id", qid);
        v.add("mock_test_id", attempt.get("id"));
        v.add("section_id", q.get("section_id"));
        for (String f : new String[] {"text", "hindi_text", "image", "hindi_image", "explanation", "hindi_explanation",
                "explanation_image", "hindi_explanation_image", "explanation_link", "hindi_explanation_link"}) {
            v.addProperty(f, str(q, f));
        }
        v.addProperty("options_type", type);
        v.addProperty("correct_marking", fmt(num(paper, "correct_marking", 1)));
        v.addProperty("negative_marking", fmt(num(paper, "negative_marking", 0)));
        v.add("marks_obtained", q.get("marks_obtained"));
        v.add("is_answered", q.get("is_answered"));
        v.add("is_correct", q.get("is_correct"));
        v.addProperty("is_marked", false);
        v.addProperty("is_visited", true);
        v.addProperty("status", true);
        v.addProperty("language", 1);
        v.add("time_taken", q.get("time_taken"));
        v.add("direction", JsonNull.INSTANCE);
        v.addProperty("direction_id", 0);
        v.add("topic_id", JsonNull.INSTANCE);
        v.add("favorite_question", db.favorite(db.byId("users", attempt.get("user_id").getAsInt()), q.get("id")));
        v.addProperty("option_id", a.has("option_id") ? a.get("option_id").getAsInt() : 0);
        v.addProperty("fill_in_the_blank_option", type >= 3 ? str(a, "answer") : "");
        v.addProperty("fill_in_the_blank_option_hindi", "");
        stamp(v, attempt);
        JsonArray options = new JsonArray();
        for (JsonElement oe : q.getAsJsonArray("options")) {
            JsonObject o = oe.getAsJsonObject(), ov = new JsonObject();
            ov.add("id", o.get("id"));
            for (String f : new String[] {"text", "image", "hindi_image"}) ov.addProperty(f, str(o, f));
            // Options written once (numbers, names) show the same text in Hindi.
            ov.addProperty("hindi_text", str(o, "hindi_text").isEmpty() ? str(o, "text") : str(o, "hindi_text"));
            ov.addProperty("is_correct", o.has("is_correct") && o.get("is_correct").getAsBoolean());
            ov.addProperty("is_selected", picked(a).contains(o.get("id").getAsInt()));
            options.add(ov);
        }
        v.add("mock_test_question_options", options);
        int attempted = 0, right = 0, wrong = 0;
        JsonArray total = new JsonArray(), correctTimes = new JsonArray();
        JsonObject fastest = null;
        for (Marked m : everyone) {
            for (JsonObject mq : m.questions) {
                if (mq.get("id").getAsInt() != qid || !mq.get("is_answered").getAsBoolean()) continue;
                attempted++;
                JsonObject tt = new JsonObject();
                tt.addProperty("question_id", qid);
                tt.add("time_taken", mq.get("time_taken"));
                total.add(tt);
                if (mq.get("is_correct").getAsBoolean()) {
                    right++;
                    correctTimes.add(tt);
                    if (fastest == null || tt.get("time_taken").getAsInt() < fastest.get("time_taken").getAsInt()) fastest = tt;
                } else wrong++;
            }
        }
        v.addProperty("attempted_questions_count", attempted);
        v.addProperty("correct_questions_count", right);
        v.addProperty("incorrect_questions_count", wrong);
        v.add("total_time_taken", total);
        v.add("correct_time_taken", correctTimes);
        v.add("fastest_time_taken", fastest);
        return v;
    }

    private JsonObject jobs(Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> rows = db.rows("jobs", j -> true);
        rows.sort(Comparator.comparing((JsonObject j) -> j.get("id").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject j : page(rows, r)) {
            JsonObject v = new JsonObject();
            v.add("id", j.get("id"));
            v.addProperty("title", str(j, "title"));
            v.addProperty("hindi_title", str(j, "hindi_title").isEmpty() ? str(j, "title") : str(j, "hindi_title"));
            v.addProperty("url", str(j, "url"));
            v.addProperty("description", str(j, "description"));
            v.addProperty("hindi_description", str(j, "hindi_description").isEmpty() ? str(j, "description") : str(j, "hindi_description"));
            v.addProperty("date", str(j, "last_date"));
            v.addProperty("image", str(j, "image"));
            v.addProperty("status", true);
            v.add("bookmark", bookmark(u, "job_id", j.get("id").getAsInt()));
            data.add(v);
        }
        JsonObject list = new JsonObject();
        list.add("data", data);
        list.addProperty("last_page", lastPage(rows.size(), r));
        return ok("Jobs.", named("jobs", list));
    }

    private JsonObject currentAffairs(Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> rows = db.rows("videos", v -> v.has("is_current_affair") && v.get("is_current_affair").getAsBoolean());
        JsonArray videos = new JsonArray();
        for (JsonObject v : page(rows, r)) {
            JsonObject o = new JsonObject();
            o.add("id", v.get("id"));
            o.add("video_category_id", v.get("video_category_id"));
            o.addProperty("faculty_id", v.has("faculty_id") ? v.get("faculty_id").getAsInt() : 0);
            o.addProperty("title", str(v, "title"));
            o.addProperty("hindi_title", str(v, "hindi_title"));
            o.addProperty("youtube_url", str(v, "youtube_url"));
            o.addProperty("vimeo_url", str(v, "vimeo_url"));
            o.addProperty("is_live", v.has("is_live") && v.get("is_live").getAsBoolean());
            o.addProperty("description", str(v, "description"));
            o.addProperty("hindi_description", str(v, "hindi_description"));
            o.addProperty("thumbnail", str(v, "thumbnail"));
            o.addProperty("duration", str(v, "duration"));
            o.addProperty("created_at", str(v, "created_at"));
            o.add("bookmark", bookmark(u, "video_id", v.get("id").getAsInt()));
            videos.add(o);
        }
        JsonObject d = named("videos", named("videos", videos));
        d.addProperty("last_page", lastPage(rows.size(), r));
        return ok("Current affairs videos.", d);
    }

    private JsonObject saveBookmark(Req r) {
        JsonObject u = r.user();
        int type = Integer.parseInt(r.need("bookmark_type_id"));
        String field = type == 1 ? "job_id" : type == 2 ? "video_id" : type == 3 ? "quiz_id" : null;
        if (field == null) throw new Fail("The selected bookmark type id is invalid.");
        int id = Integer.parseInt(r.need(field));
        String table = type == 1 ? "jobs" : type == 2 ? "videos" : "quizzes";
        if (db.byId(table, id) == null) throw new Fail("The selected " + field.replace('_', ' ') + " is invalid.");
        JsonObject b = db.first("bookmarks", x -> x.get("user_id").getAsInt() == u.get("id").getAsInt()
                && x.has(field) && x.get(field).getAsInt() == id);
        if (b == null) {
            b = new JsonObject();
            b.add("user_id", u.get("id"));
            b.addProperty("bookmark_type_id", type);
            b.addProperty(field, id);
            db.insert("bookmarks", b);
        }
        JsonObject d = new JsonObject();
        d.add("bookmark_id", b.get("id"));
        d.addProperty(field, id);
        return ok("Bookmarked.", d);
    }

    private JsonElement bookmark(JsonObject u, String field, int id) {
        if (u == null) return JsonNull.INSTANCE;
        JsonObject b = db.first("bookmarks", x -> x.get("user_id").getAsInt() == u.get("id").getAsInt()
                && x.has(field) && x.get(field).getAsInt() == id);
        if (b == null) return JsonNull.INSTANCE;
        JsonObject v = new JsonObject();
        v.add("id", b.get("id"));
        v.add("bookmark_type_id", b.get("bookmark_type_id"));
        return v;
    }

    private static int take(Req r) {
        String t = r.param("take");
        return t == null || t.isEmpty() ? 10 : Math.max(1, Integer.parseInt(t));
    }

    private static int lastPage(int rows, Req r) {
        return Math.max(1, (rows + take(r) - 1) / take(r));
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        String p = r.param("page");
        int page = p == null || p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p)), take = take(r);
        int from = Math.min(rows.size(), (page - 1) * take);
        return rows.subList(from, Math.min(rows.size(), from + take));
    }

    private JsonObject person(int userId) {
        JsonObject u = db.byId("users", userId), v = new JsonObject();
        v.addProperty("id", userId);
        v.addProperty("name", u == null ? "" : str(u, "name"));
        v.addProperty("image", u == null ? "" : str(u, "image"));
        return v;
    }

    private static JsonObject answer(JsonObject attempt, int questionId) {
        if (!attempt.has("answers")) return null;
        for (JsonElement e : attempt.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("question_id").getAsInt() == questionId) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<Integer> picked(JsonObject a) {
        List<Integer> ids = new ArrayList<>();
        if (a == null) return ids;
        if (a.has("option_id") && a.get("option_id").getAsInt() != 0) ids.add(a.get("option_id").getAsInt());
        if (a.has("option_ids")) for (JsonElement e : a.getAsJsonArray("option_ids")) ids.add(e.getAsInt());
        return ids;
    }

    private static boolean answered(JsonObject a) {
        return !picked(a).isEmpty() || !str(a, "answer").trim().isEmpty();
    }

    /** Single and multi answers must pick exactly the correct options; typed ones match a text or a range. */
    private static boolean correct(JsonObject q, JsonObject a) {
        int type = optionsType(q);
        JsonArray options = q.getAsJsonArray("options");
        if (type >= 3) {
            String given = str(a, "answer").trim();
            for (JsonElement e : options) {
                JsonObject o = e.getAsJsonObject();
                if (type == 4 && o.has("min") && o.has("max")) {
                    try {
                        double x = Double.parseDouble(given);
                        if (x >= o.get("min").getAsDouble() && x <= o.get("max").getAsDouble()) return true;
                    } catch (NumberFormatException ignored) {
                        return false;
                    }
                } else if (given.equalsIgnoreCase(str(o, "text").trim())) return true;
            }
            return false;
        }
        List<Integer> right = new ArrayList<>(), chosen = picked(a);
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("is_correct") && o.get("is_correct").getAsBoolean()) right.add(o.get("id").getAsInt());
        }
        return chosen.size() == right.size() && chosen.containsAll(right);
    }

    /** The app's option types: 1 single correct, 2 multi correct, 3 fill in the blank, 4 a range. */
    static int optionsType(JsonObject q) {
        String t = str(q, "options_type");
        switch (t) {
            case "multi": case "multiple": return 2;
            case "fill": return 3;
            case "range": return 4;
            case "single": case "": return 1;
            default: return Integer.parseInt(t);
        }
    }

    private static JsonObject caption(String caption, String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("caption", caption);
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static void stamp(JsonObject v, JsonObject attempt) {
        v.addProperty("created_at", str(attempt, "created_at"));
        v.addProperty("updated_at", str(attempt, "created_at"));
        v.add("created_by", attempt.get("user_id"));
        v.add("updated_by", attempt.get("user_id"));
        v.add("deleted_at", JsonNull.INSTANCE);
    }

    private static JsonObject named(String name, JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(name, e);
        return o;
    }

    private static String str(JsonObject o, String f) {
        String s = o == null ? null : Store.text(o, f);
        return s == null ? "" : s;
    }

    private static double num(JsonObject o, String f, double otherwise) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsDouble() : otherwise;
    }

    private static double round(double x) {
        return Math.round(x * 100) / 100.0;
    }

    /** GET stats-pdf {package_id, paper_id, user_id} (a download, no token): the user's latest result on the paper, as a PDF. */
    private JsonObject statsPdf(Req r) {
        int paperId = Integer.parseInt(r.need("paper_id")), userId = Integer.parseInt(r.need("user_id"));
        String pkg = r.need("package_id");
        List<JsonObject> mine = db.rows("mock_tests", m -> m.get("paper_id").getAsInt() == paperId && m.get("user_id").getAsInt() == userId
                && pkg.equals(Store.text(m, "package_id")));
        if (mine.isEmpty()) throw new Fail(404, "No result found.");
        Marked me = new Marked(mine.get(mine.size() - 1));
        JsonObject u = db.byId("users", userId), p = db.byId("packages", Integer.parseInt(pkg));
        return r.file(FilesArea.pdf(Arrays.asList((p == null ? "" : Store.text(p, "name") + ": ") + Store.text(me.paper, "name"),
                "Candidate: " + str(u, "name"),
                "Score: " + fmt(me.score) + " of " + fmt(me.marks) + ", accuracy " + me.accuracy() + "%",
                "Questions: " + me.questions.size() + ", attempted " + me.attempted() + ", correct " + me.correct + ", incorrect " + me.incorrect,
                "Time taken: " + me.time() / 60 + " min " + me.time() % 60 + " s")), "application/pdf");
    }

    private static String fmt(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }
}
