/*
 * Serves the quiz and practice routes over the Store's tables. It scores submitted answers against
 * the option flagged is_correct and keeps attempts, pauses and practice results for each user.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * Quizzes and practice. Quizzes: the list of an exam by label (or
 * the current-affairs quizzes), labels,
 * a quiz's questions with the user's pause, pause, submit scored against the stored correct
 * options, and the result with rank and the next quizzes. Practice: sections and topics of an exam
 * with the user's progress, topic of the day, a topic's bunches, a bunch's questions with the
 * user's paused answers, and the submitted result. Attempts go to quiz_tests, pauses to
 * paused_quizzes, practice results to practice_papers (one a user and bunch).
 */
final class QuizPracticeArea {
    private static final int PAGE = 10;
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "quizzes", this::quizzes);
        s.route("POST", "quizzes/labels", r -> {
            int category = Integer.parseInt(r.need("category_id"));
            JsonArray labels = new JsonArray();
            for (JsonObject l : db.rows("quiz_labels", l -> db.inExam(l, category))) {
                JsonObject o = copy(l, "id", "name", "hindi_name", "slug");
                JsonArray quizs = new JsonArray();
                for (JsonObject q : db.rows("quizzes", q -> q.has("label_id") && q.get("label_id").equals(l.get("id")))) {
                    quizs.add(copy(q, "id", "name", "slug"));
                }
                o.add("quizs", quizs);
                labels.add(o);
            }
            return ok("Labels.", named("labels", labels));
        });
        s.route("POST", "quizzes/quiz", r -> {
            JsonObject u = r.userOrNull(), quiz = db.find("quizzes", "slug", r.need("quiz_slug"));
            if (quiz == null) throw new Fail("The selected quiz slug is invalid.");
            JsonObject o = summary(quiz, u);
            JsonArray questions = new JsonArray();
            for (JsonObject q : questions(quiz)) questions.add(question(q, null, false, u));
            o.add("questions", questions);
            JsonObject pause = u == null ? null : pauseOf(u, quiz.get("id").getAsInt());
            o.add("paused_quiz", pause == null ? JsonNull.INSTANCE : pause.get("paused"));
            return ok("Quiz.", named("quiz", o));
        });
        s.route("POST", "quizzes/pause", r -> {
            JsonObject u = r.user(), quiz = quizOf(r);
            if (!r.json.has("data") || !r.json.get("data").isJsonObject()) throw new Fail("The data field is required.");
            JsonObject p = pauseOf(u, quiz.get("id").getAsInt());
            if (p == null) {
                p = new JsonObject();
                p.add("user_id", u.get("id"));
                p.add("quiz_id", quiz.get("id"));
                db.insert("paused_quizzes", p);
            }
            JsonObject paused = new JsonObject();
            paused.add("quiz_id", quiz.get("id"));
            paused.add("data", r.json.get("data"));
            p.add("paused", paused);
            p.addProperty("updated_at", StartArea.now());
            return ok("Quiz paused.", null);
        });
        s.route("POST", "quizzes/save", r -> {
            JsonObject u = r.user(), quiz = quizOf(r);
            JsonObject t = new JsonObject();
            t.add("user_id", u.get("id"));
            t.add("quiz_id", quiz.get("id"));
            List<JsonObject> qs = questions(quiz);
            JsonArray answers = new JsonArray();
            int attempted = 0, correct = 0;
            for (JsonObject q : qs) {
                int given = given(r.json.get("questions"), "id", q.get("id").getAsInt());
                JsonObject a = new JsonObject();
                a.add("question_id", q.get("id"));
                a.addProperty("given_answer", given);
                answers.add(a);
                if (given != 0) attempted++;
                if (given != 0 && given == correctOption(q)) correct++;
            }
            t.addProperty("questions", qs.size());
            t.addProperty("attempted_questions", attempted);
            t.addProperty("correct_answers", correct);
            t.addProperty("incorrect_answers", attempted - correct);
            t.addProperty("time_taken", Math.max(0, (long) Double.parseDouble(r.param("time_taken") == null ? "0" : r.param("time_taken"))));
            t.addProperty("date_time", StartArea.now());
            t.add("answers", answers);
            db.insert("quiz_tests", t);
            db.table("paused_quizzes").remove(pauseOf(u, quiz.get("id").getAsInt()));
            return ok("Quiz submitted: " + correct + " of " + qs.size() + " correct.", named("quiz_test", test(t)));
        });
        s.route("POST", "quizzes/stats", r -> {
            JsonObject u = r.user(), t = db.byId("quiz_tests", Integer.parseInt(r.need("quiz_test_id")));
            if (t == null || !t.get("user_id").equals(u.get("id"))) throw new Fail("The selected quiz test id is invalid.");
            JsonObject quiz = db.byId("quizzes", t.get("quiz_id").getAsInt());
            JsonObject o = test(t);
            JsonArray questions = new JsonArray();
            for (JsonObject q : questions(quiz)) {
                JsonObject v = question(q, given(t.get("answers"), "question_id", q.get("id").getAsInt()), true, u);
                v.add("question_id", q.get("id"));
                v.add("quiz_test_id", t.get("id"));
                questions.add(v);
            }
            o.add("quiz_test_questions", questions);
            o.add("quiz", summary(quiz, u));
            // Rank among every attempt at this quiz: more correct answers first, then less time.
            List<JsonObject> all = db.rows("quiz_tests", x -> x.get("quiz_id").equals(quiz.get("id")));
            int rank = 1;
            for (JsonObject x : all) {
                int c = x.get("correct_answers").getAsInt() - t.get("correct_answers").getAsInt();
                if (c > 0 || c == 0 && x.get("time_taken").getAsLong() < t.get("time_taken").getAsLong()) rank++;
            }
            JsonObject ranks = new JsonObject();
            ranks.addProperty("rank", rank);
            ranks.addProperty("ranks", all.size());
            JsonArray next = new JsonArray();
            for (JsonObject q : db.rows("quizzes", q -> q.get("category_id").equals(quiz.get("category_id")) && currentAffair(q) == currentAffair(quiz)
                    && !q.get("id").equals(quiz.get("id")) && lastTest(u, q.get("id").getAsInt()) == null)) {
                next.add(summary(q, u));
            }
            JsonObject d = new JsonObject();
            d.add("quiz_test", o);
            d.add("rank", ranks);
            d.add("next_quizzes", named("data", next));
            return ok("Quiz result.", d);
        });

        s.route("POST", "practice-papers/category", r -> {
            JsonObject u = r.userOrNull(), c = category(r);
            JsonArray sections = new JsonArray();
            for (JsonObject sec : sections(c)) sections.add(section(sec, u));
            JsonObject o = copy(c, "id", "name", "slug");
            o.add("sections", sections);
            JsonArray list = new JsonArray();
            list.add(o);
            return ok("Practice sections.", named("category", list));
        });
        s.route("POST", "version-2/topic-practice", r -> {
            JsonObject c = category(r);
            List<JsonObject> all = sections(c);
            if (all.isEmpty()) throw new Fail("No practice sections found.");
            // The section of the day comes first: one a day in turn.
            int first = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % all.size();
            JsonArray sections = new JsonArray();
            for (int i = 0; i < all.size(); i++) sections.add(copy(all.get((first + i) % all.size()), "id", "name", "hindi_name", "slug"));
            JsonObject o = copy(c, "id", "name", "slug");
            o.add("sections", sections);
            return ok("Topic of the day.", named("category", o));
        });
        s.route("POST", "topics/bunches", r -> {
            JsonObject u = r.userOrNull(), c = category(r), sec = sectionOf(c, r), topic = topicOf(sec, r);
            JsonObject o = topic(c, sec, topic);
            JsonArray bunches = new JsonArray();
            for (JsonElement e : topic.getAsJsonArray("bunches")) {
                JsonObject b = e.getAsJsonObject(), v = copy(b, "id", "slug", "name", "hindi_name", "is_free");
                v.add("main_category_id", c.get("id"));
                v.add("section_id", sec.get("id"));
                v.add("topic_id", topic.get("id"));
                v.add("reference_id", b.get("id"));
                v.addProperty("number_of_questions", b.getAsJsonArray("questions").size());
                JsonObject p = u == null ? null : paperOf(u, b.get("id").getAsInt());
                v.add("practice_paper", p == null ? JsonNull.INSTANCE : copy(p, "id", "attempted_questions", "correct_answers", "is_paused"));
                bunches.add(v);
            }
            o.add("bunches", bunches);
            return ok("Bunches.", named("topic", o));
        });
        s.route("POST", "topics/details", r -> {
            JsonObject u = r.userOrNull(), c = category(r), sec = sectionOf(c, r), topic = topicOf(sec, r);
            JsonObject b = bunchOf(topic, r.need("bunch_id"));
            JsonObject p = u == null ? null : paperOf(u, b.get("id").getAsInt());
            JsonArray questions = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("questions")) {
                JsonObject q = db.byId("questions", id.getAsInt());
                JsonObject v = question(q, null, true, u);
                v.add("topic_favorite_question", v.get("favorite_question"));
                v.add("topic_id", topic.get("id"));
                questions.add(v);
            }
            JsonObject bunch = copy(b, "id", "slug", "name", "hindi_name");
            bunch.add("topic_id", topic.get("id"));
            bunch.add("questions", questions);
            JsonArray bunches = new JsonArray();
            bunches.add(bunch);
            JsonObject o = topic(c, sec, topic);
            o.add("bunches", bunches);
            JsonObject d = named("topic", o);
            d.add("paused_practice_paper", p != null && p.get("is_paused").getAsBoolean() ? named("questions", p.get("questions")) : JsonNull.INSTANCE);
            return ok("Bunch questions.", d);
        });
        s.route("POST", "practice-papers", r -> {
            JsonObject u = r.user(), c = category(r), sec = sectionOf(c, r), topic = topicOf(sec, r);
            JsonObject b = bunchOf(topic, r.need("bunch_id"));
            JsonObject p = paperOf(u, b.get("id").getAsInt());
            if (p == null) {
                p = new JsonObject();
                p.add("user_id", u.get("id"));
                p.add("bunch_id", b.get("id"));
                db.insert("practice_papers", p);
            }
            p.add("category_id", c.get("id"));
            p.add("section_id", sec.get("id"));
            p.add("topic_id", topic.get("id"));
            JsonArray answers = new JsonArray();
            int attempted = 0, correct = 0;
            for (JsonElement id : b.getAsJsonArray("questions")) {
                JsonObject q = db.byId("questions", id.getAsInt());
                int given = given(r.json.get("questions"), "id", id.getAsInt());
                if (given == 0) continue;
                boolean right = given == correctOption(q);
                JsonObject a = new JsonObject();
                a.add("question_id", id);
                a.addProperty("given_answer", given);
                a.addProperty("is_correct", right);
                answers.add(a);
                attempted++;
                if (right) correct++;
            }
            p.add("questions", answers);
            p.addProperty("attempted_questions", attempted);
            p.addProperty("correct_answers", correct);
            p.addProperty("is_paused", "true".equals(r.param("is_paused")));
            p.addProperty("updated_at", StartArea.now());
            return ok("Practice saved: " + correct + " of " + attempted + " correct.",
                    named("practice_paper", copy(p, "id", "bunch_id", "attempted_questions", "correct_answers", "is_paused")));
        });
    }

    /** POST quizzes {category_id, label_id, page}: one page of an exam's quizzes, newest first. */
    private JsonObject quizzes(Req r) {
        JsonObject u = r.userOrNull();
        String category = r.param("category_id"), label = r.param("label_id");
        // A blank category_id asks for the current-affairs quizzes (Home's load); an exam's list leaves them out.
        List<JsonObject> rows = db.rows("quizzes", q -> (blank(category) ? currentAffair(q) : !currentAffair(q) && db.inExam(q, category))
                && (blank(label) || label.equals(Store.text(q, "label_id"))));
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int page = blank(r.param("page")) ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) data.add(summary(rows.get(i), u));
        // Laravel's length-aware paginator also returns per_page, from, to and the page URLs. This
        // object carries only data, current_page, last_page and total.
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
        o.addProperty("total", rows.size());
        return ok("Quizzes.", named("quizzes", o));
    }

    /** A quiz as lists show it, with the user's bookmark, last result and pause. */
    private JsonObject summary(JsonObject quiz, JsonObject u) {
        JsonObject o = copy(quiz, "id", "category_id", "label_id", "name", "hindi_name", "slug", "description");
        o.addProperty("hindi_description", Store.text(quiz, "hindi_description") == null ? "" : Store.text(quiz, "hindi_description"));
        o.addProperty("time", clock(quiz.get("time").getAsInt()));
        o.addProperty("questions_count", quiz.getAsJsonArray("questions").size());
        JsonObject c = db.byId("categories", quiz.get("category_id").getAsInt());
        o.add("category", c == null ? JsonNull.INSTANCE : copy(c, "id", "name", "slug"));
        int id = quiz.get("id").getAsInt();
        JsonObject b = u == null ? null : db.first("bookmarks", x -> x.get("user_id").equals(u.get("id")) && x.has("quiz_id") && x.get("quiz_id").getAsInt() == id);
        o.add("bookmark", b == null ? JsonNull.INSTANCE : copy(b, "id", "bookmark_type_id"));
        JsonObject t = u == null ? null : lastTest(u, id);
        o.addProperty("quiz_test_id", t == null ? 0 : t.get("id").getAsInt());
        o.addProperty("correct_answers", t == null ? 0 : t.get("correct_answers").getAsInt());
        o.addProperty("time_taken", t == null ? 0 : t.get("time_taken").getAsLong());
        o.addProperty("paused_quiz_count", u != null && pauseOf(u, id) != null ? 1 : 0);
        return o;
    }

    /** A question with its options and the user's save of it; with answers, the given answer and the correct option too. */
    private JsonObject question(JsonObject q, Integer given, boolean answers, JsonObject u) {
        JsonObject o = copy(q, "id", "text", "explanation");
        for (String f : new String[] {"hindi_text", "image", "hindi_image", "hindi_explanation", "explanation_link", "explanation_image", "hindi_explanation_image"}) {
            o.addProperty(f, Store.text(q, f) == null ? "" : Store.text(q, f));
        }
        o.addProperty("direction_id", 0);
        o.addProperty("options_type", AnalysisArea.optionsType(q));
        o.add("favorite_question", db.favorite(u, q.get("id")));
        int correct = correctOption(q);
        JsonArray opts = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject op = e.getAsJsonObject(), v = copy(op, "id", "text");
            v.add("question_id", q.get("id"));
            v.addProperty("hindi_text", Store.text(op, "hindi_text") == null ? op.get("text").getAsString() : Store.text(op, "hindi_text"));
            v.addProperty("image", "");
            v.addProperty("hindi_image", "");
            if (answers) v.addProperty("is_correct", op.get("id").getAsInt() == correct);
            opts.add(v);
        }
        o.add(given == null ? "options" : "quiz_question_options", opts);
        if (given != null) {
            o.addProperty("given_answer", given);
            o.addProperty("is_answered", given != 0);
            o.addProperty("is_correct", given != 0 && given == correct);
        }
        return o;
    }

    private static JsonObject test(JsonObject t) {
        return copy(t, "id", "quiz_id", "questions", "attempted_questions", "correct_answers", "incorrect_answers", "time_taken", "date_time");
    }

    private JsonObject section(JsonObject sec, JsonObject u) {
        JsonObject o = copy(sec, "id", "name", "hindi_name", "slug");
        o.add("paper_id", sec.get("id"));
        o.addProperty("description", "");
        o.addProperty("status", true);
        o.addProperty("correct_marking", 1);
        o.addProperty("negative_marking", 0);
        o.addProperty("time", "00:00:00");
        o.addProperty("warning_time", 0);
        o.add("order", sec.get("id"));
        JsonArray topics = new JsonArray();
        int total = 0, attempted = 0, correct = 0;
        for (JsonElement e : sec.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject(), v = copy(t, "id", "name", "hindi_name", "slug");
            int tq = 0, ta = 0, tc = 0;
            for (JsonElement be : t.getAsJsonArray("bunches")) {
                JsonObject b = be.getAsJsonObject(), p = u == null ? null : paperOf(u, b.get("id").getAsInt());
                tq += b.getAsJsonArray("questions").size();
                if (p != null) {
                    ta += p.get("attempted_questions").getAsInt();
                    tc += p.get("correct_answers").getAsInt();
                }
            }
            v.addProperty("topic_question_count", tq);
            v.addProperty("questions_set", t.getAsJsonArray("bunches").size());
            v.addProperty("attempted_questions", ta);
            v.addProperty("correct_answers", tc);
            topics.add(v);
            total += tq;
            attempted += ta;
            correct += tc;
        }
        o.addProperty("number_of_questions", total);
        o.addProperty("total_questions", total);
        o.addProperty("attempted_questions", attempted);
        o.addProperty("correct_answers", correct);
        o.add("topics", topics);
        return o;
    }

    private static JsonObject topic(JsonObject c, JsonObject sec, JsonObject topic) {
        JsonObject o = copy(topic, "id", "name", "hindi_name", "slug");
        o.add("main_category_id", c.get("id"));
        o.add("section_id", sec.get("id"));
        return o;
    }

    private JsonObject quizOf(Req r) {
        JsonObject quiz = db.byId("quizzes", Integer.parseInt(r.need("quiz_id")));
        if (quiz == null) throw new Fail("The selected quiz id is invalid.");
        return quiz;
    }

    private List<JsonObject> questions(JsonObject quiz) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : quiz.getAsJsonArray("questions")) out.add(db.byId("questions", id.getAsInt()));
        return out;
    }

    private JsonObject pauseOf(JsonObject u, int quizId) {
        return db.first("paused_quizzes", p -> p.get("user_id").equals(u.get("id")) && p.get("quiz_id").getAsInt() == quizId);
    }

    private JsonObject lastTest(JsonObject u, int quizId) {
        JsonObject last = null;
        for (JsonObject t : db.rows("quiz_tests", t -> t.get("user_id").equals(u.get("id")) && t.get("quiz_id").getAsInt() == quizId)) last = t;
        return last;
    }

    private JsonObject paperOf(JsonObject u, int bunchId) {
        return db.first("practice_papers", p -> p.get("user_id").equals(u.get("id")) && p.get("bunch_id").getAsInt() == bunchId);
    }

    private JsonObject category(Req r) {
        JsonObject c = db.byId("categories", Integer.parseInt(r.need("category_id")));
        if (c == null) throw new Fail("The selected category id is invalid.");
        return c;
    }

    private List<JsonObject> sections(JsonObject c) {
        return db.rows("practice_sections", x -> db.inExam(x, c.get("id")));
    }

    private JsonObject sectionOf(JsonObject c, Req r) {
        String slug = r.need("section_slug");
        for (JsonObject sec : sections(c)) if (slug.equals(Store.text(sec, "slug"))) return sec;
        throw new Fail("The selected section slug is invalid.");
    }

    private static JsonObject topicOf(JsonObject sec, Req r) {
        String slug = r.need("topic_slug");
        for (JsonElement e : sec.getAsJsonArray("topics")) if (slug.equals(Store.text(e.getAsJsonObject(), "slug"))) return e.getAsJsonObject();
        throw new Fail("The selected topic slug is invalid.");
    }

    private static JsonObject bunchOf(JsonObject topic, String id) {
        for (JsonElement e : topic.getAsJsonArray("bunches")) if (id.equals(Store.text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new Fail("The selected bunch id is invalid.");
    }

    private static int correctOption(JsonObject q) {
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject op = e.getAsJsonObject();
            if (op.has("is_correct") && op.get("is_correct").getAsBoolean()) return op.get("id").getAsInt();
        }
        return -1;
    }

    /** The option id given for a question in a list of {idField, given_answer}; 0 when none. */
    private static int given(JsonElement list, String idField, int questionId) {
        if (list == null || !list.isJsonArray()) return 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(idField) && a.get(idField).getAsInt() == questionId) {
                String g = Store.text(a, "given_answer");
                return g == null || g.trim().isEmpty() ? 0 : (int) Double.parseDouble(g);
            }
        }
        return 0;
    }

    /** Minutes as HH:MM:SS. */
    private static String clock(int minutes) {
        return String.format("%02d:%02d:00", minutes / 60, minutes % 60);
    }

    private static boolean currentAffair(JsonObject quiz) {
        return quiz.has("is_current_affair") && quiz.get("is_current_affair").getAsBoolean();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject copy(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.add(f, from.has(f) ? from.get(f) : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject named(String name, JsonElement e) {
        JsonObject o = new JsonObject();
        o.add(name, e);
        return o;
    }
}
