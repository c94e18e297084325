/*
 * Serves the package, coupon, transaction, purchase, enquiry and feedback routes from the Store's
 * tables, and answers with the JSON shapes the app reads.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.StandIn.Fail;
import standin.StandIn.Req;

import static standin.StandIn.ok;

/**
 * Test-series packages and their purchase, transactions, invoices and purchases,
 * talk to us and feedback: packages with their papers, coupons, transactions
 * and purchases kept per user. A transaction starts pending (payment_status 3); a free package is
 * bought at once (1); no gateway takes money here, so a paid order ends failed (2) when its gateway
 * is asked.
 */
final class PackagesArea {
    private static final int PAID = 1, FAILED = 2, PENDING = 3, PAGE = 10;
    private static final String API = "api.example";
    private Store db;

    void register(StandIn s) {
        db = s.store;
        s.route("POST", "category/packages/new", r -> {
            int category = Integer.parseInt(r.need("category_id"));
            JsonObject u = r.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject p : db.rows("packages", p -> db.inExam(p, category))) list.add(packageRow(u, p));
            JsonObject pkg = page(list, r);
            JsonObject d = new JsonObject();
            d.add("package", pkg);
            d.add("paper_types", paperTypes(db.rows("papers", p -> belongs(p, category))));
            return ok("Packages.", d);
        });
        s.route("POST", "category/packages/package", r -> {
            String slug = r.param("slug");
            JsonObject p = slug != null && !slug.isEmpty() ? db.find("packages", "slug", slug) : null;
            if (p == null && r.param("package_id") != null) p = db.byId("packages", Integer.parseInt(r.param("package_id")));
            if (p == null) throw new Fail(404, "Package not found.");
            JsonObject u = r.userOrNull(), v = packageRow(u, p);
            JsonArray papers = new JsonArray();
            int id = p.get("id").getAsInt();
            for (JsonObject paper : db.rows("papers", x -> x.get("package_id").getAsInt() == id)) papers.add(paper(paper, u));
            v.add("papers", papers);
            JsonObject d = new JsonObject();
            d.add("package", v);
            d.add("paper_types", v.get("paper_types"));
            return ok("Package.", d);
        });
        s.route("POST", "version-2/mock-tests/my-performance", r -> {
            JsonObject u = r.user();
            int category = Integer.parseInt(r.need("category_id"));
            JsonArray free = new JsonArray();
            for (JsonObject paper : db.rows("papers", p -> belongs(p, category) && p.get("is_free").getAsBoolean())) {
                JsonObject v = paper(paper, u), pkg = db.byId("packages", paper.get("package_id").getAsInt()).deepCopy();
                pkg.add("valid_till_month", pkg.get("validity_months"));
                JsonArray packages = new JsonArray();
                packages.add(pkg);
                v.add("packages", packages);
                v.add("category", db.byId("categories", category));
                free.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("paper", free);
            JsonObject o = ok("My performance.", d);
            o.add("myPerformance", performance(u, category));
            return o;
        });
        s.route("POST", "user/check-purchase-item", r -> {
            JsonObject d = new JsonObject();
            JsonObject bought = purchase(r.user(), Integer.parseInt(r.need("package_id")));
            d.addProperty("package_status", bought == null ? "NOT PURCHASED" : expired(bought) ? "EXPIRED" : "ACTIVE");
            return ok("Package status.", d);
        });
        s.route("POST", "coupons/apply", r -> {
            r.user();
            JsonObject c = coupon(r.need("code"), Integer.parseInt(r.need("package_id")));
            JsonObject d = new JsonObject();
            d.add("coupon", c);
            return ok("Coupon applied.", d);
        });
        s.route("GET", API, "payment-gateways", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonElement g : db.db.getAsJsonObject("configuration").getAsJsonArray("payment_gateways")) {
                if (g.getAsJsonObject().get("status").getAsBoolean()) list.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("payment_gateways", list);
            return ok("Payment gateways.", d);
        });
        s.route("POST", API, "version-2/transactions", this::saveTransaction);
        s.route("POST", API, "transactions/paytm-get-checksum", r -> {
            JsonObject t = transaction(r.user(), r.need("ORDER_ID"));
            if (t.get("payment_status").getAsInt() != PENDING) throw new Fail("This order is closed.");
            JsonObject d = new JsonObject();
            // A real Paytm checksum is a signature computed over the order's fields with the
            // merchant key. Here both values come from db.hex, and no field of the request is
            // used, so nothing can be checked against them.
            d.addProperty("checksum", db.hex(32));
            d.addProperty("checksum_transaction", db.hex(16));
            return ok("Checksum generated.", d);
        });
        s.route("POST", API, "transactions/paytm-payment-response", r -> {
            JsonObject t = close(transaction(r.user(), r.need("order_id")));
            JsonObject paytm = new JsonObject(), d = new JsonObject();
            paytm.addProperty("ORDERID", t.get("order_id").getAsString());
            paytm.addProperty("STATUS", t.get("payment_status").getAsInt() == PAID ? "TXN_SUCCESS" : "TXN_FAILURE");
            d.add("paytm_response", paytm);
            return ok("Payment status.", d);
        });
        s.route("POST", API, "transactions/check-order-status", r -> {
            JsonObject t = transaction(r.user(), r.need("order_id")), d = new JsonObject();
            if (!"paytm".equals(Store.text(t, "payment_gateway"))) close(t);
            d.add("transaction", t);
            return ok("Order status.", d);
        });
        s.route("POST", API, "version-2/transactions/check-razorpay-response", r -> {
            JsonObject t = close(transaction(r.user(), r.need("orderNo")));
            if (t.get("payment_status").getAsInt() != PAID) throw new Fail("Payment not received for order " + t.get("order_id").getAsString() + ".");
            return ok("Package purchased successfully.", null);
        });
        s.route("POST", API, "version-2/transactions/payment-cancel", r -> {
            JsonObject t = transaction(r.user(), r.need("orderNo"));
            if (t.get("payment_status").getAsInt() == PENDING) t.addProperty("payment_status", FAILED);
            return ok("Payment cancelled for order " + t.get("order_id").getAsString() + ".", null);
        });
        s.route("GET", API, "transactions", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : newestFirst(db.rows("transactions", t -> mine(u, t)))) {
                JsonObject v = t.deepCopy(), pkg = new JsonObject();
                pkg.add("name", db.byId("packages", t.get("package_id").getAsInt()).get("name"));
                v.add("package", pkg);
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("transactions", page(list, r));
            // The invoice link is the user's own: the app appends "/" + a transaction's id.
            d.addProperty("invoice_bace_url", "https://" + r.host + "/api/transactions/invoice?user=" + u.get("id").getAsInt() + "&transaction=");
            return ok("Transactions.", d);
        });
        // The app opens invoice_bace_url + "/" + id, so the id arrives as "/<id>" in the query.
        s.route("GET", API, "transactions/invoice", r -> {
            JsonObject t = db.byId("transactions", Integer.parseInt(r.need("transaction").replace("/", "")));
            if (t == null || t.get("payment_status").getAsInt() != PAID
                    || t.get("user_id").getAsInt() != Integer.parseInt(r.need("user"))) throw new Fail(404, "Invoice not found.");
            JsonObject d = t.deepCopy();
            d.add("package", db.byId("packages", t.get("package_id").getAsInt()));
            return ok("Invoice.", d);
        });
        s.route("GET", API, "user/my-purchases", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonObject p : newestFirst(db.rows("purchases", p -> mine(u, p)))) {
                JsonObject v = p.deepCopy(), pkg = db.byId("packages", p.get("package_id").getAsInt()).deepCopy();
                pkg.add("category", db.byId("categories", pkg.get("category_id").getAsInt()));
                v.add("package", pkg);
                v.addProperty("current_date", StartArea.now());
                v.addProperty("is_expired", expired(p));
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("purchases", page(list, r));
            return ok("My purchases.", d);
        });
        s.route("POST", "version-2/payment-enquiries/submit", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("name", r.need("name"));
            String mobile = r.need("mobile_number");
            if (!mobile.matches("\\d{10}")) throw new Fail("The mobile number must be 10 digits.");
            e.addProperty("mobile_number", mobile);
            e.addProperty("package_id", r.param("package_id"));
            e.addProperty("vcourse_id", r.param("vcourse_id"));
            e.addProperty("created_at", StartArea.now());
            db.insert("payment_enquiries", e);
            return ok("Thank you, we will call you on " + mobile + " soon.", null);
        });
        s.route("POST", "version-2/feedback", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            // The app shows feedback[rating - 1] for the stars given, so the questions go by rating.
            List<JsonObject> rows = db.rows("feedback_questions", q -> q.get("status").getAsBoolean()
                    && db.first("feedback", f -> mine(u, f) && f.get("feedback_question_id").equals(q.get("id"))) == null);
            rows.sort(java.util.Comparator.comparing(q -> q.get("feedback_rating").getAsInt()));
            for (JsonObject q : rows) list.add(q);
            JsonObject d = new JsonObject();
            d.add("feedback", list);
            return ok("Feedback.", d);
        });
        s.route("POST", "version-2/feedback/submit", r -> {
            JsonObject u = r.user(), q = db.byId("feedback_questions", Integer.parseInt(r.need("feedback_question_id")));
            if (q == null) throw new Fail("The selected feedback question is invalid.");
            String answer = r.need("feedback_answer_id");
            JsonObject f = new JsonObject();
            f.add("user_id", u.get("id"));
            f.add("feedback_question_id", q.get("id"));
            for (JsonElement a : q.getAsJsonArray("feedback_answer")) {
                if (a.getAsJsonObject().get("id").getAsString().equals(answer)) f.add("feedback_answer_id", a.getAsJsonObject().get("id"));
            }
            if (!f.has("feedback_answer_id")) throw new Fail("The selected feedback answer is invalid.");
            f.addProperty("feedback_from", r.param("feedback_from"));
            f.addProperty("feedback", r.param("feedback"));
            db.insert("feedback", f);
            return ok("Thank you for your feedback.", null);
        });
    }

    /** Saves an order for a package, at its price less the coupon; a free one is bought at once. */
    private JsonObject saveTransaction(Req r) {
        JsonObject u = r.user(), p = db.byId("packages", Integer.parseInt(r.need("package_id")));
        if (p == null) throw new Fail("The selected package is invalid.");
        JsonObject bought = purchase(u, p.get("id").getAsInt());
        if (bought != null && !expired(bought)) throw new Fail("You have already purchased this package.");
        double price = p.get("sale_price").getAsDouble();
        String couponId = r.param("coupon_id");
        // PaymentSelectionActivity sends the applied coupon only as coupon_details (its JSON).
        String details = r.param("coupon_details");
        if (couponId == null && details != null && details.startsWith("{")) {
            JsonElement id = new Gson().fromJson(details, JsonObject.class).get("id");
            if (id != null) couponId = id.getAsString();
        }
        if (couponId != null) {
            JsonObject c = db.byId("coupons", Integer.parseInt(couponId));
            if (c == null) throw new Fail("The selected coupon is invalid.");
            price = discounted(price, coupon(c.get("code").getAsString(), p.get("id").getAsInt()));
        }
        boolean free = price <= 0;
        if (!free && (r.param("payment_gateway") == null || r.param("payment_gateway").isEmpty())) throw new Fail("Please select a payment method.");
        JsonObject t = new JsonObject();
        t.add("user_id", u.get("id"));
        t.add("package_id", p.get("id"));
        t.addProperty("order_id", 100000 + db.table("transactions").size() + 1);
        t.addProperty("transaction_id", free ? "FREE" + db.digits(8) : "");
        t.addProperty("coupon_id", couponId == null ? 0 : Integer.parseInt(couponId));
        t.addProperty("product_details", r.param("product_details"));
        t.addProperty("coupon_details", r.param("coupon_details"));
        t.addProperty("payment_gateway", free ? "" : r.param("payment_gateway"));
        t.addProperty("payment_from", r.param("payment_from"));
        t.addProperty("final_price", price);
        t.addProperty("is_free", free);
        t.addProperty("payment_status", free ? PAID : PENDING);
        t.addProperty("created_at", StartArea.now());
        db.insert("transactions", t);
        JsonObject d = new JsonObject();
        d.add("order_id", t.get("order_id"));
        d.add("transaction_id", t.get("transaction_id"));
        if (free) {
            JsonObject bought2 = buy(t);
            d.add("purchased_at", bought2.get("purchased_at"));
            d.add("expiry_date", bought2.get("expiry_date"));
        }
        return ok(free ? "Package added to your purchases." : "Order placed.", d);
    }

    /** A pending paid order asked about at its gateway: no money arrives here, so it has failed. */
    private JsonObject close(JsonObject t) {
        if (t.get("payment_status").getAsInt() == PENDING) t.addProperty("payment_status", FAILED);
        return t;
    }

    private JsonObject buy(JsonObject t) {
        JsonObject p = db.byId("packages", t.get("package_id").getAsInt()), b = new JsonObject();
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MONTH, p.has("validity_months") ? p.get("validity_months").getAsInt() : 12);
        b.add("user_id", t.get("user_id"));
        b.add("package_id", t.get("package_id"));
        b.add("transaction_id", t.get("id"));
        b.addProperty("payment_status", PAID);
        b.add("final_price", t.get("final_price"));
        b.addProperty("purchased_at", StartArea.now());
        b.addProperty("expiry_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expiry.getTime()));
        return db.insert("purchases", b);
    }

    /** The coupon of this code for this package, active and in date; refused otherwise. */
    private JsonObject coupon(String code, int packageId) {
        JsonObject c = db.first("coupons", x -> x.get("code").getAsString().equalsIgnoreCase(code));
        if (c == null || !c.get("status").getAsBoolean()) throw new Fail("The coupon code is invalid.");
        if (!c.get("package_id").isJsonNull() && c.get("package_id").getAsInt() != packageId) throw new Fail("This coupon is not valid for this package.");
        if (Store.text(c, "valid_till").compareTo(StartArea.now()) < 0) throw new Fail("This coupon has expired.");
        return c;
    }

    /** Type 1 takes a flat amount off, type 2 a percentage; never below 0. */
    private static double discounted(double price, JsonObject c) {
        double v = c.get("discount_value").getAsDouble();
        return Math.max(0, c.get("discount_type").getAsInt() == 1 ? price - v : price - price * v / 100);
    }

    private JsonObject transaction(JsonObject u, String orderId) {
        JsonObject t = db.first("transactions", x -> mine(u, x) && x.get("order_id").getAsString().equals(orderId));
        if (t == null) throw new Fail(404, "Order " + orderId + " not found.");
        if (t.get("payment_status").getAsInt() == PAID && db.first("purchases", b -> b.get("transaction_id").equals(t.get("id"))) == null) buy(t);
        return t;
    }

    private JsonObject purchase(JsonObject u, int packageId) {
        List<JsonObject> list = db.rows("purchases", b -> mine(u, b) && b.get("package_id").getAsInt() == packageId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private static boolean expired(JsonObject purchase) {
        return purchase.get("expiry_date").getAsString().compareTo(StartArea.now()) < 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static boolean mine(JsonObject u, JsonObject row) {
        return row.get("user_id").getAsInt() == u.get("id").getAsInt();
    }

    private boolean belongs(JsonObject paper, int category) {
        JsonObject p = db.byId("packages", paper.get("package_id").getAsInt());
        return p != null && db.inExam(p, category);
    }

    /** Mock tests the user has finished on this paper (MockTestArea keeps them in "mock_tests"). */
    private List<JsonObject> attempts(JsonObject u, JsonObject paper) {
        return u == null ? Collections.emptyList() : db.rows("mock_tests", m -> mine(u, m) && m.get("paper_id").equals(paper.get("id")));
    }

    /**
     * The user's finished mock tests in this category ("mock_tests": correct_answers,
     * attempted_questions, time_taken seconds, date_time): tests, accuracy and time, overall, this
     * week and last week.
     */
    private JsonObject performance(JsonObject u, int category) {
        JsonObject o = new JsonObject();
        String[] names = {"", "this_week_", "last_week_"};
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -7);
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        c.add(Calendar.DAY_OF_YEAR, -7);
        String twoWeeksAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
        for (int i = 0; i < 3; i++) {
            int w = i;
            List<JsonObject> tests = db.rows("mock_tests", m -> mine(u, m)
                    && db.byId("papers", m.get("paper_id").getAsInt()) != null && belongs(db.byId("papers", m.get("paper_id").getAsInt()), category)
                    && (w == 0 || inWeek(m, w == 1 ? weekAgo : twoWeeksAgo, w == 1 ? "9999" : weekAgo)));
            double correct = 0, attempted = 0, seconds = 0;
            for (JsonObject m : tests) {
                correct += m.has("correct_answers") ? m.get("correct_answers").getAsDouble() : 0;
                attempted += m.has("attempted_questions") ? m.get("attempted_questions").getAsDouble() : 0;
                seconds += m.has("time_taken") ? m.get("time_taken").getAsDouble() : 0;
            }
            String accuracy = attempted == 0 ? "0" : String.valueOf(Math.round(correct * 100 / attempted));
            o.addProperty(names[i] + "total_test", String.valueOf(tests.size()));
            o.addProperty(i == 0 ? "average_accuracy" : names[i] + "accuracy", accuracy);
            if (i == 0) o.addProperty("correct_questions", String.valueOf((long) correct));
            else o.addProperty(names[i] + "time_spent", String.valueOf(Math.round(seconds)));
        }
        return o;
    }

    private static boolean inWeek(JsonObject m, String from, String to) {
        String at = Store.text(m, "date_time");
        return at != null && at.compareTo(from) >= 0 && at.compareTo(to) < 0;
    }

    /** Minutes as the app reads a paper's time: "hh:mm:ss". */
    private static String hms(JsonElement minutes) {
        int m = minutes.getAsInt();
        return String.format("%02d:%02d:00", m / 60, m % 60);
    }

    /** A package as listed: prices, the user's purchases of it (none for a guest) and its papers counted by type. */
    private JsonObject packageRow(JsonObject u, JsonObject p) {
        JsonObject v = p.deepCopy();
        int id = p.get("id").getAsInt();
        List<JsonObject> papers = db.rows("papers", x -> x.get("package_id").getAsInt() == id);
        v.addProperty("trasaction_count", u == null ? 0 : db.rows("purchases", b -> mine(u, b) && b.get("package_id").getAsInt() == id).size());
        v.add("paper_types", paperTypes(papers));
        v.addProperty("papers_count", papers.size());
        v.addProperty("free_count", papers.stream().filter(x -> x.get("is_free").getAsBoolean()).count());
        return v;
    }

    private JsonArray paperTypes(List<JsonObject> papers) {
        JsonArray list = new JsonArray();
        for (JsonObject type : db.rows("paper_types", t -> true)) {
            JsonObject v = type.deepCopy();
            v.addProperty("count", papers.stream().filter(x -> x.get("paper_type_id").equals(type.get("id"))).count());
            list.add(v);
        }
        return list;
    }

    /** A paper with its sections' question counts and marks, and the user's attempts. */
    private JsonObject paper(JsonObject paper, JsonObject u) {
        JsonObject v = paper.deepCopy();
        JsonArray sections = new JsonArray();
        int count = 0;
        for (JsonElement e : paper.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject().deepCopy();
            int n = sec.getAsJsonArray("questions").size();
            count += n;
            sec.remove("questions");
            sec.addProperty("time", hms(sec.get("time")));
            sec.addProperty("number_of_questions", n);
            sec.add("correct_marking", paper.get("correct_marking"));
            sec.add("negative_marking", paper.get("negative_marking"));
            sections.add(sec);
        }
        v.add("sections", sections);
        v.addProperty("time", hms(paper.get("time")));
        v.addProperty("question_count", count);
        v.addProperty("slug", "paper-" + paper.get("id").getAsInt());
        JsonObject paused = u == null ? null : db.first("paused_mock_tests", m -> mine(u, m) && m.get("paper_id").equals(paper.get("id")));
        List<JsonObject> done = attempts(u, paper);
        v.add("paused_mock_test", paused == null ? JsonNull.INSTANCE : paused);
        v.addProperty("is_paused", paused == null ? 0 : 1);
        v.addProperty("mock_tests_count", done.size());
        v.addProperty("paper_attempt", done.size());
        v.add("mock_test", done.isEmpty() ? JsonNull.INSTANCE : done.get(done.size() - 1));
        return v;
    }

    /** One page (10 rows, "page" from 1) of a list, with Laravel's paging fields. */
    private static JsonObject page(JsonArray all, Req r) {
        int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) data.add(all.get(i));
        // Laravel's length-aware paginator also returns per_page, from, to and the page URLs. This
        // page object carries only data, current_page, last_page and total.
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", page);
        o.addProperty("last_page", Math.max(1, (all.size() + PAGE - 1) / PAGE));
        o.addProperty("total", all.size());
        return o;
    }
}
