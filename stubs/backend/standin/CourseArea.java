/*
 * Registers handlers on the given StandIn that answer the course app from its shared Store, which
 * register keeps in db for the helpers, so register must run before any handler is called. Listing
 * and detail handlers build replies through course, coursePackage, chapter and topic, which count
 * a course's topics by type and look up the user's completions, unlocks, quiz attempts and
 * purchase. Ownership comes from purchase: a paid, unexpired course transaction first, otherwise a
 * paid, unexpired order of any package that names the course. Order routes insert a row priced
 * through discounted; the gateway-status routes find it again by order id and settle it through
 * close. Dates are kept and compared as yyyy-MM-dd HH:mm:ss strings against now.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * The course module (host courses.example): courses with their chapters and topics
 * (seed table "courses"), course packages ("course_packages", each naming its courses), each user's
 * course orders ("course_transactions") and package orders ("course_package_orders"), completed and
 * unlocked topics and topic-quiz attempts. An order starts pending (payment_status 3); one whose
 * final price is 0 is enrolled at once (1); no gateway takes money here, so a paid order ends failed
 * (2) when its gateway is asked. A bought course runs for 12 months; a bought package's courses are
 * the member's batches. A topic with an unlock date stays locked for a user until the app asks to
 * unlock it; a live class runs between its start and end times.
 */
final class CourseArea {
    private static final int PAID = 1, FAILED = 2, PENDING = 3;
    private static final String HOST = "courses.example";
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "video-course/courses", r -> {
            JsonObject u = r.userOrNull();
            String category = r.param("category_id");
            JsonArray list = new JsonArray();
            for (JsonObject c : db.rows("courses", c -> category == null || category.isEmpty()
                    || db.inExam(c, category))) list.add(course(c, u));
            JsonObject d = new JsonObject();
            JsonArray packs = new JsonArray();
            for (JsonObject p : db.rows("course_packages", p -> category == null || category.isEmpty()
                    || db.inExam(p, category))) packs.add(coursePackage(p, u));
            // An exam without courses is answered as a failure, which the app shows as "No courses found".
            if (list.size() == 0 && packs.size() == 0) throw new Fail("No courses found for this exam.");
            d.add("courses", list);
            d.add("packages", packs);
            return ok("Courses.", d);
        });
        s.route("POST", "version-2/user/my-courses", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : db.rows("course_transactions", t -> mine(u, t) && t.get("payment_status").getAsInt() == PAID)) {
                JsonObject c = db.byId("courses", t.get("vcourse_id").getAsInt()), v = course(c, u), row = new JsonObject();
                v.addProperty("is_complete", false);
                row.add("id", t.get("id"));
                row.add("package_id", null);
                row.add("purchased_at", t.get("purchased_at"));
                row.add("user_id", t.get("user_id"));
                row.add("vcourse_id", t.get("vcourse_id"));
                row.add("vcourse", v);
                list.add(row);
            }
            JsonArray batches = new JsonArray(), packs = new JsonArray(), testSeries = new JsonArray();
            for (JsonObject o : db.rows("course_package_orders", o -> mine(u, o) && o.get("payment_status").getAsInt() == PAID
                    && !expired(Store.text(o, "expiry_date")))) {
                JsonObject p = db.byId("course_packages", o.get("package_id").getAsInt()), row = new JsonObject();
                row.add("id", o.get("id"));
                row.add("package_id", p.get("id"));
                row.add("package", packageSummary(p));
                row.add("user_id", o.get("user_id"));
                row.add("vcourse_id", null);
                packs.add(row);
                for (JsonElement id : p.getAsJsonArray("vcourse_ids")) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", batches.size() + 1);
                    b.add("package_id", p.get("id"));
                    b.add("purchased_at", o.get("purchased_at"));
                    b.add("user_id", o.get("user_id"));
                    b.add("vcourse_id", id);
                    b.add("vcourse", course(db.byId("courses", id.getAsInt()), u));
                    batches.add(b);
                }
            }
            // The test-series packages bought in the app's own store, to continue preparing.
            for (JsonObject b : db.rows("purchases", b -> mine(u, b) && !expired(Store.text(b, "expiry_date")))) {
                JsonObject p = db.byId("packages", b.get("package_id").getAsInt()), row = new JsonObject(), v = new JsonObject();
                for (String k : new String[] {"id", "name", "hindi_name", "slug", "image", "category_id"}) v.add(k, p.get(k));
                v.add("main_category_id", db.byId("categories", p.get("category_id").getAsInt()).get("parent_id"));
                v.addProperty("free_count", 0);
                v.addProperty("papers_count", db.rows("papers", x -> x.get("package_id").getAsInt() == p.get("id").getAsInt()).size());
                v.addProperty("trasaction_count", 1);
                row.add("id", b.get("id"));
                row.add("package_id", p.get("id"));
                row.add("package", v);
                row.add("user_id", b.get("user_id"));
                row.add("vcourse_id", null);
                testSeries.add(row);
            }
            if (list.size() + batches.size() + testSeries.size() == 0) throw new Fail("You have not bought any course yet.");
            JsonObject d = new JsonObject();
            d.add("courses", list);
            d.add("myBatches", batches);
            d.add("package", testSeries);
            d.add("coursePackage", packs);
            return ok("My courses.", d);
        });
        s.route("POST", "video-course/courses/details", r -> {
            JsonObject d = new JsonObject();
            d.add("course", course(courseBySlug(r.need("course_slug")), r.userOrNull()));
            return ok("Course details.", d);
        });
        s.route("POST", "video-course/courses/package", r -> {
            JsonObject p = db.find("course_packages", "slug", r.need("slug"));
            if (p == null) throw new Fail("Package not found.");
            JsonObject d = new JsonObject();
            d.add("packages", coursePackage(p, r.userOrNull()));
            return ok("Package details.", d);
        });
        s.route("POST", HOST, "coupons/apply", r -> {
            r.user();
            String code = r.need("code");
            JsonObject p = db.byId("course_packages", Integer.parseInt(r.need("package_id")));
            JsonObject c = db.first("coupons", x -> code.equalsIgnoreCase(Store.text(x, "code")) && x.get("status").getAsBoolean()
                    && x.get("package_id").isJsonNull());
            if (p == null || c == null || expired(Store.text(c, "valid_till"))) throw new Fail("This promo code is not valid.");
            JsonObject d = new JsonObject();
            d.add("coupon", c);
            return ok("Promo code applied.", d);
        });
        s.route("POST", HOST, "version-2/transactions", r -> {
            JsonObject u = r.user(), p = db.byId("course_packages", Integer.parseInt(r.need("package_id")));
            if (p == null) throw new Fail(404, "Package not found.");
            if (packageOrder(u, p.get("id").getAsInt()) != null) throw new Fail("You have already bought this package.");
            double price = discounted(p.get("sale_price").getAsDouble(), r.param("coupon_id"));
            if (price > 0 && (r.param("payment_gateway") == null || r.param("payment_gateway").isEmpty())) throw new Fail("Please select a payment method.");
            JsonObject o = new JsonObject();
            o.add("user_id", u.get("id"));
            o.add("package_id", p.get("id"));
            o.addProperty("order_id", "CPK" + db.digits(10));
            o.addProperty("final_price", Math.round(price));
            o.addProperty("payment_status", price <= 0 ? PAID : PENDING);
            o.addProperty("purchased_at", now(0));
            o.addProperty("expiry_date", now(p.get("valid_till_month").getAsInt()));
            db.insert("course_package_orders", o);
            JsonObject d = new JsonObject();
            d.add("order_id", o.get("order_id"));
            return ok(price <= 0 ? "Package added to your library." : "Order placed.", d);
        });
        s.route("POST", HOST, "version-2/vimeo-details", r -> {
            r.user();
            String key = r.need("vimeo_key");
            for (JsonObject c : db.rows("courses", c -> true))
                for (JsonElement ch : c.getAsJsonArray("chapters"))
                    for (JsonElement t : ch.getAsJsonObject().getAsJsonArray("topics")) {
                        JsonObject v = t.getAsJsonObject();
                        if (!key.equals(Store.text(v, "video_path")) || !v.has("vimeo_files")) continue;
                        JsonObject d = new JsonObject();
                        d.add("files", v.get("vimeo_files"));
                        return ok("Vimeo details.", d);
                    }
            throw new Fail(404, "Video not found.");
        });
        s.route("POST", "video-course/courses/chapters", r -> {
            JsonObject u = r.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject c : coursesBySlug(r.need("course_slug")))
                for (JsonElement ch : c.getAsJsonArray("chapters")) list.add(chapter(c, ch.getAsJsonObject(), u, false));
            JsonObject d = new JsonObject();
            d.add("chapter", list);
            return ok("Chapters.", d);
        });
        s.route("POST", "video-course/courses/free-demo", r -> {
            JsonObject u = r.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject c : coursesBySlug(r.need("course_slug"))) for (JsonElement ch : c.getAsJsonArray("chapters")) {
                for (JsonElement t : ch.getAsJsonObject().getAsJsonArray("topics")) {
                    if (t.getAsJsonObject().get("is_free").getAsBoolean()) list.add(topic(c, ch.getAsJsonObject(), t.getAsJsonObject(), u));
                }
            }
            JsonObject d = new JsonObject();
            d.add("topics", list);
            return ok("Free demo.", d);
        });
        s.route("POST", "video-course/chapter/details", r -> {
            String slug = r.need("chapter_slug");
            for (JsonObject c : db.rows("courses", c -> true)) {
                for (JsonElement ch : c.getAsJsonArray("chapters")) {
                    if (!slug.equals(Store.text(ch.getAsJsonObject(), "slug"))) continue;
                    JsonObject d = new JsonObject();
                    d.add("chapter", chapter(c, ch.getAsJsonObject(), r.userOrNull(), true));
                    return ok("Chapter details.", d);
                }
            }
            throw new Fail(404, "Chapter not found.");
        });
        s.route("POST", "video-course/topic/details", r -> {
            String slug = r.need("topic_slug");
            JsonObject[] found = topicBySlug(slug);
            JsonObject u = r.userOrNull(), c = found[0], t = found[2];
            if (!t.get("is_free").getAsBoolean() && (u == null || !bought(u, c))) throw new Fail("Buy this course to open this topic.");
            JsonObject v = topic(c, found[1], t, u);
            if (t.has("vquestions")) v.add("vquestions", questions(t, null));
            JsonObject d = new JsonObject();
            d.add("topic", v);
            return ok("Topic details.", d);
        });
        s.route("POST", "video-course/user/update-topic-unlock", r -> {
            JsonObject u = r.user(), row = new JsonObject();
            int topic = Integer.parseInt(r.need("topic_id"));
            if (db.first("course_topic_unlocks", x -> mine(u, x) && x.get("topic_id").getAsInt() == topic) == null) {
                row.add("user_id", u.get("id"));
                row.addProperty("topic_id", topic);
                db.insert("course_topic_unlocks", row);
            }
            return ok("Topic unlocked.", null);
        });
        s.route("POST", "video-course/topic/mark-comlete", r -> {
            JsonObject u = r.user();
            int topic = Integer.parseInt(r.need("vtopic_id"));
            JsonObject[] found = topicById(topic);
            if (!bought(u, found[0])) throw new Fail("Buy this course to complete its topics.");
            complete(u, topic);
            boolean all = true;
            for (JsonElement t : found[1].getAsJsonArray("topics")) all &= completed(u, t.getAsJsonObject().get("id").getAsInt());
            JsonObject d = new JsonObject();
            d.addProperty("chapter", all ? 1 : 0);
            return ok("Topic marked complete.", d);
        });
        s.route("POST", "video-course/quizzes/save", r -> {
            JsonObject u = r.user(), body = r.json;
            int topicId = body.get("vtopic_id").getAsInt();
            JsonObject topic = topicById(topicId)[2];
            JsonArray answers = new JsonArray();
            int attempted = 0, correct = 0;
            for (JsonElement e : body.getAsJsonArray("questions")) {
                JsonObject a = e.getAsJsonObject(), q = question(topic, a.get("id").getAsInt()), row = new JsonObject();
                String given = Store.text(a, "given_answer");
                Integer option = given == null || given.isEmpty() ? null : Integer.valueOf(given);
                boolean right = option != null && option == correctOption(q);
                if (option != null) attempted++;
                if (right) correct++;
                row.add("vquestion_id", q.get("id"));
                row.addProperty("given_answer", option == null ? 0 : option);
                row.addProperty("is_correct", right);
                answers.add(row);
            }
            JsonObject test = new JsonObject();
            test.add("user_id", u.get("id"));
            test.addProperty("vtopic_id", topicId);
            test.addProperty("questions", topic.getAsJsonArray("vquestions").size());
            test.addProperty("attempted_questions", attempted);
            test.addProperty("correct_answers", correct);
            test.addProperty("incorrect_answers", attempted - correct);
            test.addProperty("time_taken", body.has("time_taken") ? body.get("time_taken").getAsLong() : 0);
            test.add("answers", answers);
            db.insert("course_quiz_tests", test);
            db.table("course_quiz_pauses").remove(pause(u, topicId));
            complete(u, topicId);
            JsonObject d = new JsonObject(), ref = new JsonObject();
            ref.add("id", test.get("id"));
            d.add("vtopic_test", ref);
            return ok("Quiz submitted.", d);
        });
        s.route("POST", "video-course/quizzes/pause", r -> {
            JsonObject u = r.user(), row = new JsonObject();
            int topicId = r.json.get("vtopic_id").getAsInt();
            db.table("course_quiz_pauses").remove(pause(u, topicId));
            row.add("user_id", u.get("id"));
            row.addProperty("vtopic_id", topicId);
            row.add("data", r.json.get("data"));
            db.insert("course_quiz_pauses", row);
            return ok("Quiz paused.", null);
        });
        s.route("POST", "video-course/quizzes/report-question", r -> {
            JsonObject u = r.user(), row = r.json.deepCopy();
            row.add("user_id", u.get("id"));
            db.insert("course_question_reports", row);
            return ok("Thanks, the question is reported.", null);
        });
        s.route("POST", "video-course/quizzes/stats", r -> {
            JsonObject u = r.user(), test = quizTest(u, r.json.get("vtopic_test_id").getAsInt());
            int topicId = test.get("vtopic_id").getAsInt(), rank = 1, ranks = 0;
            for (JsonObject other : db.rows("course_quiz_tests", x -> x.get("vtopic_id").getAsInt() == topicId)) {
                ranks++;
                if (other.get("correct_answers").getAsInt() > test.get("correct_answers").getAsInt()) rank++;
            }
            JsonObject v = test.deepCopy(), rk = new JsonObject();
            v.remove("answers");
            JsonArray list = new JsonArray();
            JsonObject topic = topicById(topicId)[2];
            for (JsonElement a : test.getAsJsonArray("answers")) {
                JsonObject row = a.getAsJsonObject().deepCopy(), q = question(topic, row.get("vquestion_id").getAsInt());
                row.add("id", q.get("id"));
                row.add("vtopic_test_id", test.get("id"));
                row.add("options_type", q.get("options_type"));
                row.addProperty("status", true);
                list.add(row);
            }
            v.add("vtopic_test_questions", list);
            rk.addProperty("rank", rank);
            rk.addProperty("ranks", ranks);
            JsonObject d = new JsonObject();
            d.add("rank", rk);
            d.add("vtopic_test", v);
            return ok("Quiz stats.", d);
        });
        s.route("POST", "video-course/quizzes/solution", r -> {
            JsonObject u = r.user(), test = quizTest(u, r.json.get("vtopic_test_id").getAsInt());
            JsonObject[] found = topicById(test.get("vtopic_id").getAsInt());
            JsonObject v = new JsonObject(), d = new JsonObject();
            v.add("vtopic", topic(found[0], found[1], found[2], u));
            v.add("vtopic_test_questions", questions(found[2], test.getAsJsonArray("answers")));
            d.add("vtopic_test", v);
            return ok("Quiz solution.", d);
        });
        s.route("POST", "video-course/coupons/apply", r -> {
            r.user();
            String code = r.need("code");
            JsonObject c = db.first("coupons", x -> code.equalsIgnoreCase(Store.text(x, "code")) && x.get("status").getAsBoolean()
                    && x.get("package_id").isJsonNull());
            if (c == null || expired(Store.text(c, "valid_till"))) throw new Fail("This promo code is not valid.");
            JsonObject v = new JsonObject(), d = new JsonObject();
            v.add("id", c.get("id"));
            v.add("code", c.get("code"));
            v.add("discount_type", c.get("discount_type"));
            v.add("discount_value", c.get("discount_value"));
            d.add("coupon", v);
            return ok("Promo code applied.", d);
        });
        s.route("POST", "video-course/transactions", r -> {
            JsonObject u = r.user();
            JsonObject c = db.byId("courses", Integer.parseInt(r.need("vcourse_id")));
            if (c == null) throw new Fail(404, "Course not found.");
            if (bought(u, c)) throw new Fail("You have already bought this course.");
            double price = discounted(c.get("sale_price").getAsDouble(), r.param("coupon_id"));
            JsonObject t = new JsonObject();
            t.add("user_id", u.get("id"));
            t.add("vcourse_id", c.get("id"));
            t.addProperty("order_id", "CRS" + db.digits(10));
            t.addProperty("transaction_id", "");
            t.addProperty("payment_gateway", r.param("payment_gateway"));
            t.addProperty("final_price", Math.round(price));
            t.addProperty("coupon_details", r.param("coupon_details"));
            t.addProperty("payment_status", price <= 0 ? PAID : PENDING);
            t.addProperty("purchased_at", now(0));
            t.addProperty("expiry_date", now(12));
            db.insert("course_transactions", t);
            JsonObject d = new JsonObject();
            d.add("order_id", t.get("order_id"));
            return ok(price <= 0 ? "Course added to your library." : "Order placed.", d);
        });
        s.route("GET", "video-course/transactions", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            List<JsonObject> rows = db.rows("course_transactions", t -> mine(u, t));
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject t = rows.get(i).deepCopy();
                t.add("vcourse", course(db.byId("courses", t.get("vcourse_id").getAsInt()), u));
                list.add(t);
            }
            JsonObject d = new JsonObject();
            d.add("transactions", list);
            return ok("Course transactions.", d);
        });
        s.route("POST", "video-course/transactions/paytm-get-checksum", r -> {
            JsonObject t = order(r.user(), r.need("ORDER_ID"));
            if (t.get("payment_status").getAsInt() != PENDING) throw new Fail("This order is closed.");
            JsonObject d = new JsonObject();
            // Both values come from db.hex, which is given nothing of the order. A real Paytm
            // checksum is computed from the order's parameters and the merchant key, so these
            // cannot be checked against any key.
            d.addProperty("checksum", db.hex(32));
            d.addProperty("checksum_transaction", db.hex(16));
            return ok("Checksum generated.", d);
        });
        s.route("POST", "video-course/transactions/paytm-payment-response", r -> {
            JsonObject t = close(order(r.user(), r.need("order_id")));
            boolean paid = t.get("payment_status").getAsInt() == PAID;
            JsonObject paytm = new JsonObject(), d = new JsonObject();
            paytm.add("TXNID", t.get("transaction_id"));
            paytm.addProperty("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
            paytm.addProperty("TXNAMOUNT", t.get("final_price").getAsString());
            paytm.addProperty("RESPMSG", paid ? "Txn Success" : "Payment not received.");
            d.add("paytm_response", paytm);
            return ok("Payment status.", d);
        });
        s.route("POST", "video-course/transactions/check-order-status", r -> {
            JsonObject t = close(order(r.user(), r.need("order_id")));
            JsonObject details = new JsonObject(), gateway = new JsonObject(), d = new JsonObject();
            gateway.add("order_id", t.get("order_id"));
            gateway.add("tracking_id", t.get("transaction_id"));
            details.add("payment_status", t.get("payment_status"));
            details.add("gateway_response", gateway);
            d.add("order_details", details);
            return ok("Order status.", d);
        });
        s.route("POST", HOST, "version-2/transactions/check-razorpay-response", r -> {
            JsonObject t = close(order(r.user(), r.need("orderNo")));
            if (t.get("payment_status").getAsInt() != PAID) throw new Fail("Payment not received for order " + t.get("order_id").getAsString() + ".");
            return ok("Course purchased successfully.", null);
        });
        s.route("POST", HOST, "version-2/transactions/payment-cancel", r -> {
            JsonObject t = order(r.user(), r.need("orderNo"));
            if (t.get("payment_status").getAsInt() == PENDING) t.addProperty("payment_status", FAILED);
            return ok("Payment cancelled for order " + t.get("order_id").getAsString() + ".", null);
        });
    }

    /** The price less the coupon of this id (none when empty): type 1 a flat amount, else a percentage; never below 0. */
    private double discounted(double price, String couponId) {
        if (couponId == null || couponId.isEmpty()) return price;
        JsonObject coupon = db.byId("coupons", Integer.parseInt(couponId));
        if (coupon == null || expired(Store.text(coupon, "valid_till"))) throw new Fail("This promo code is not valid.");
        double value = coupon.get("discount_value").getAsDouble();
        return Math.max(0, coupon.get("discount_type").getAsInt() == 1 ? price - value : price - price * value / 100);
    }

    /** A course package as the package screen reads it (Packages; the course list reads it as CourseModel). */
    private JsonObject coursePackage(JsonObject p, JsonObject u) {
        JsonObject v = packageSummary(p);
        for (String k : new String[] {"description", "short_description", "price", "sale_price", "start_date", "end_date", "valid_till_month",
                "package_combination_type"}) v.add(k, p.get(k));
        v.add("hindi_description", p.get("description"));
        v.add("hindi_short_description", p.get("short_description"));
        v.add("vcategory_id", p.get("category_id"));
        JsonArray courses = new JsonArray();
        String[] counts = {"topic_count", "free_demo_topic", "live_clases", "video_lessons", "pdf_capsules", "quizes_sectional", "content_total"};
        int[] sums = new int[counts.length];
        for (JsonElement id : p.getAsJsonArray("vcourse_ids")) {
            JsonObject c = course(db.byId("courses", id.getAsInt()), u);
            for (int i = 0; i < counts.length; i++) sums[i] += c.get(counts[i]).getAsInt();
            courses.add(c);
        }
        for (int i = 0; i < counts.length; i++) v.addProperty(counts[i], sums[i]);
        v.add("vcourses", courses);
        JsonObject o = u == null ? null : packageOrder(u, p.get("id").getAsInt());
        v.addProperty("trasaction_count", o == null ? 0 : 1);
        if (o != null) {
            JsonObject mine = new JsonObject();
            mine.add("id", o.get("id"));
            mine.add("purchased_at", o.get("purchased_at"));
            mine.add("expiry_date", o.get("expiry_date"));
            v.add("user_package", mine);
        }
        return v;
    }

    /** A course package as the library lists it (PackageCourse). */
    private JsonObject packageSummary(JsonObject p) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"id", "name", "hindi_name", "slug", "image", "category_id"}) v.add(k, p.get(k));
        JsonObject cat = db.byId("categories", p.get("category_id").getAsInt());
        v.add("main_category_id", cat.get("parent_id"));
        v.add("category", cat);
        v.addProperty("trasaction_count", db.rows("course_package_orders", o -> o.get("package_id").getAsInt() == p.get("id").getAsInt()
                && o.get("payment_status").getAsInt() == PAID).size());
        return v;
    }

    /** The user's paid, unexpired order of the course package, or null. */
    private JsonObject packageOrder(JsonObject u, int packageId) {
        return db.first("course_package_orders", o -> mine(u, o) && o.get("package_id").getAsInt() == packageId
                && o.get("payment_status").getAsInt() == PAID && !expired(Store.text(o, "expiry_date")));
    }

    /** A course as the app reads it (CourseModel), with this user's purchase and progress. */
    private JsonObject course(JsonObject c, JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"id", "name", "hindi_name", "slug", "image", "description", "covered", "hindi_covered", "price", "sale_price"}) v.add(k, c.get(k));
        v.add("vcategory_id", c.get("category_id"));
        v.add("main_category_id", c.get("category_id"));
        JsonObject cat = db.byId("categories", c.get("category_id").getAsInt());
        JsonArray cats = new JsonArray();
        if (cat != null) cats.add(cat);
        v.add("categories", cats);
        int topics = 0, free = 0, done = 0, videos = 0, pdfs = 0, quizzes = 0, contents = 0, live = 0;
        for (JsonElement ch : c.getAsJsonArray("chapters")) {
            for (JsonElement e : ch.getAsJsonObject().getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                String type = Store.text(t, "type");
                topics++;
                if (t.get("is_free").getAsBoolean()) free++;
                if (u != null && completed(u, t.get("id").getAsInt())) done++;
                if ("video".equals(type)) videos++;
                if ("assignment".equals(type)) pdfs++;
                if ("quiz".equals(type)) quizzes++;
                if ("content".equals(type)) contents++;
                if ("zoom meeting".equals(type)) live++;
            }
        }
        v.addProperty("topic_count", topics);
        v.addProperty("free_demo_topic", free);
        v.addProperty("vtopics_complete_count", done);
        v.addProperty("live_clases", live);
        v.addProperty("video_lessons", videos);
        v.addProperty("pdf_capsules", pdfs);
        v.addProperty("quizes_sectional", quizzes);
        v.addProperty("content_total", contents);
        JsonObject t = u == null ? null : purchase(u, c);
        v.addProperty("trasaction_count", t == null ? 0 : 1);
        JsonArray mine = new JsonArray();
        if (t != null) {
            JsonObject p = new JsonObject();
            p.add("purchased_at", t.get("purchased_at"));
            p.add("expiry_date", t.get("expiry_date"));
            p.addProperty("current_date", now(0));
            mine.add(p);
        }
        v.add("user_vcourse", mine);
        return v;
    }

    private JsonObject chapter(JsonObject c, JsonObject ch, JsonObject u, boolean withTopics) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"id", "name", "hindi_name", "slug"}) v.add(k, ch.get(k));
        v.add("vcourse_id", c.get("id"));
        JsonArray topics = new JsonArray();
        int free = 0, done = 0;
        for (JsonElement e : ch.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("is_free").getAsBoolean()) free++;
            if (u != null && completed(u, t.get("id").getAsInt())) done++;
            topics.add(topic(c, ch, t, u));
        }
        v.addProperty("vtopics_count", topics.size());
        v.addProperty("vtopics_complete_count", done);
        v.addProperty("free_demo_topic", free);
        if (withTopics) v.add("vtopics", topics);
        return v;
    }

    /** A topic as TopicModel reads it; quiz questions only come with topic/details. */
    private JsonObject topic(JsonObject c, JsonObject ch, JsonObject t, JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"id", "title", "slug", "duration", "type", "is_free", "time"}) if (t.has(k)) v.add(k, t.get(k));
        v.add("hindi_title", t.has("hindi_title") ? t.get("hindi_title") : t.get("title"));
        v.add("vcourse_id", c.get("id"));
        v.add("vchapter_id", ch.get("id"));
        int id = t.get("id").getAsInt();
        boolean unlocked = !t.has("topic_unlock_date")
                || (u != null && db.first("course_topic_unlocks", x -> mine(u, x) && x.get("topic_id").getAsInt() == id) != null);
        v.addProperty("is_unlock", unlocked ? 1 : 0);
        if (t.has("topic_unlock_date")) v.add("topic_unlock_date", t.get("topic_unlock_date"));
        v.addProperty("is_complete", u != null && completed(u, id));
        if (t.has("video_path")) {
            JsonObject video = new JsonObject();
            video.add("vtopic_id", t.get("id"));
            for (String k : new String[] {"video_path", "video_type", "video_mpd_file_name", "audio_path"}) if (t.has(k)) video.add(k, t.get(k));
            v.add("vtopic_video", video);
        }
        if (t.has("zoom_meeting_id")) {
            JsonObject zoom = new JsonObject();
            zoom.add("password", t.get("zoom_password"));
            v.add("zoom_meeting_id", t.get("zoom_meeting_id"));
            v.addProperty("zoom_meeting_json", zoom.toString());
            v.add("start_date_time", t.get("start_date_time"));
            v.add("end_date_time", t.get("end_date_time"));
            v.addProperty("zoom_meeting_status", !future(Store.text(t, "start_date_time")));
            v.addProperty("zoom_meeting_expired", expired(Store.text(t, "end_date_time")));
        }
        if (t.has("assignment_path")) {
            JsonObject pdf = new JsonObject();
            pdf.add("vtopic_id", t.get("id"));
            pdf.add("assignment_path", t.get("assignment_path"));
            v.add("vtopic_assignment", pdf);
        }
        if (t.has("content")) v.add("description", t.get("content"));
        JsonObject faculty = db.byId("faculties", 1);
        if (faculty != null) v.add("faculty", faculty);
        if (t.has("vquestions")) {
            v.addProperty("vquestions_count", t.getAsJsonArray("vquestions").size());
            JsonObject test = null;
            if (u != null) for (JsonObject x : db.rows("course_quiz_tests", x -> mine(u, x) && x.get("vtopic_id").getAsInt() == id)) test = x;
            if (test != null) {
                JsonObject ref = new JsonObject();
                ref.add("id", test.get("id"));
                v.add("vtopic_test", ref);
            }
            JsonObject paused = u == null ? null : pause(u, id);
            if (paused != null) v.add("paused_vtopic", paused);
        }
        return v;
    }

    /** The quiz's questions; with an attempt's answers, each carries the given answer and the options as solutions. */
    private JsonArray questions(JsonObject topic, JsonArray answers) {
        JsonArray list = new JsonArray();
        for (JsonElement e : topic.getAsJsonArray("vquestions")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("vquestion_id", q.get("id"));
            q.add("vtopic_vquestion_voptions", q.get("voptions"));
            if (answers != null) {
                for (JsonElement a : answers) {
                    if (a.getAsJsonObject().get("vquestion_id").getAsInt() != q.get("id").getAsInt()) continue;
                    q.add("given_answer", a.getAsJsonObject().get("given_answer"));
                    q.add("is_correct", a.getAsJsonObject().get("is_correct"));
                }
            }
            list.add(q);
        }
        return list;
    }

    private static JsonObject question(JsonObject topic, int id) {
        for (JsonElement e : topic.getAsJsonArray("vquestions")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new Fail("Question not found.");
    }

    private static int correctOption(JsonObject q) {
        for (JsonElement o : q.getAsJsonArray("voptions")) if (o.getAsJsonObject().get("is_correct").getAsBoolean()) return o.getAsJsonObject().get("id").getAsInt();
        return -1;
    }

    private JsonObject quizTest(JsonObject u, int id) {
        JsonObject t = db.byId("course_quiz_tests", id);
        if (t == null || !mine(u, t)) throw new Fail(404, "Quiz attempt not found.");
        return t;
    }

    private JsonObject pause(JsonObject u, int topicId) {
        return db.first("course_quiz_pauses", x -> mine(u, x) && x.get("vtopic_id").getAsInt() == topicId);
    }

    private JsonObject courseBySlug(String slug) {
        JsonObject c = db.find("courses", "slug", slug);
        if (c == null) throw new Fail(404, "Course not found.");
        return c;
    }

    /** The course of this slug, or the courses of the package of this slug (a package's detail asks with its own slug). */
    private List<JsonObject> coursesBySlug(String slug) {
        JsonObject p = db.find("course_packages", "slug", slug);
        if (p == null) return Collections.singletonList(courseBySlug(slug));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("vcourse_ids")) list.add(db.byId("courses", id.getAsInt()));
        return list;
    }

    /** Course, chapter and topic of a topic slug. */
    private JsonObject[] topicBySlug(String slug) {
        for (JsonObject c : db.rows("courses", c -> true))
            for (JsonElement ch : c.getAsJsonArray("chapters"))
                for (JsonElement t : ch.getAsJsonObject().getAsJsonArray("topics"))
                    if (slug.equals(Store.text(t.getAsJsonObject(), "slug"))) return new JsonObject[] {c, ch.getAsJsonObject(), t.getAsJsonObject()};
        throw new Fail(404, "Topic not found.");
    }

    private JsonObject[] topicById(int id) {
        for (JsonObject c : db.rows("courses", c -> true))
            for (JsonElement ch : c.getAsJsonArray("chapters"))
                for (JsonElement t : ch.getAsJsonObject().getAsJsonArray("topics"))
                    if (t.getAsJsonObject().get("id").getAsInt() == id) return new JsonObject[] {c, ch.getAsJsonObject(), t.getAsJsonObject()};
        throw new Fail(404, "Topic not found.");
    }

    private void complete(JsonObject u, int topic) {
        if (completed(u, topic)) return;
        JsonObject row = new JsonObject();
        row.add("user_id", u.get("id"));
        row.addProperty("topic_id", topic);
        db.insert("course_topic_completions", row);
    }

    private boolean completed(JsonObject u, int topic) {
        return db.first("course_topic_completions", x -> mine(u, x) && x.get("topic_id").getAsInt() == topic) != null;
    }

    /** The user's paid, unexpired order of the course, or of a package holding it; null if none. */
    private JsonObject purchase(JsonObject u, JsonObject c) {
        JsonObject t = db.first("course_transactions", x -> mine(u, x) && x.get("vcourse_id").getAsInt() == c.get("id").getAsInt()
                && x.get("payment_status").getAsInt() == PAID && !expired(Store.text(x, "expiry_date")));
        if (t != null) return t;
        for (JsonObject p : db.rows("course_packages", p -> p.getAsJsonArray("vcourse_ids").contains(c.get("id")))) {
            JsonObject o = packageOrder(u, p.get("id").getAsInt());
            if (o != null) return o;
        }
        return null;
    }

    private boolean bought(JsonObject u, JsonObject c) {
        return purchase(u, c) != null;
    }

    private JsonObject order(JsonObject u, String orderId) {
        JsonObject t = db.first("course_transactions", x -> mine(u, x) && orderId.equals(Store.text(x, "order_id")));
        if (t == null) throw new Fail(404, "Order not found.");
        return t;
    }

    /** A pending order is asked of its gateway: none took money, so it fails. */
    private static JsonObject close(JsonObject t) {
        if (t.get("payment_status").getAsInt() == PENDING) t.addProperty("payment_status", FAILED);
        return t;
    }

    private static boolean mine(JsonObject u, JsonObject row) {
        return row.get("user_id").getAsInt() == u.get("id").getAsInt();
    }

    private static String now(int plusMonths) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, plusMonths);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static boolean expired(String date) {
        return date != null && date.compareTo(now(0)) < 0;
    }

    private static boolean future(String date) {
        return date != null && date.compareTo(now(0)) > 0;
    }
}
