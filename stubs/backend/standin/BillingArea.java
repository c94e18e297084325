package standin;

import com.google.gson.JsonObject;

import standin.StandIn.Fail;
import standin.StandIn.Req;

/**
 * A plain billing stand-in for Razorpay's order API (api.razorpay.com/v1/orders, basic auth with
 * the key id and secret): it makes an order of the posted amount (paise), currency and receipt,
 * kept in table razorpay_orders, and answers it as Razorpay does. It takes no money: the Checkout
 * stand-in (stubs/java/com/razorpay) answers every payment unpaid.
 */
final class BillingArea {
    void register(StandIn s) {
        Store db = s.store;
        s.route("POST", "api.razorpay.com", "/v1/orders", r -> {
            if (!r.header("Authorization").startsWith("Basic ")) throw new Fail(401, "The api key provided is invalid");
            long amount = amount(r);
            if (amount < 100) throw new Fail(400, "Order amount less than minimum amount allowed");
            JsonObject o = new JsonObject();
            o.addProperty("id", "order_" + db.hex(7));
            o.addProperty("entity", "order");
            o.addProperty("amount", amount);
            o.addProperty("amount_paid", 0);
            o.addProperty("amount_due", amount);
            o.addProperty("currency", r.param("currency") == null ? "INR" : r.param("currency"));
            o.addProperty("receipt", r.param("receipt"));
            o.addProperty("status", "created");
            o.addProperty("attempts", 0);
            o.addProperty("created_at", System.currentTimeMillis() / 1000);
            db.table("razorpay_orders").add(o);
            return o.deepCopy();
        });
    }

    private static long amount(Req r) {
        try {
            return Math.round(Double.parseDouble(r.need("amount")));
        } catch (NumberFormatException e) {
            throw new Fail(400, "The amount must be an integer.");
        }
    }
}
