// Stand-in for Razorpay Checkout 1.6 (com.razorpay), not served here: billing answers unpaid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

/** No payment is taken: open() reports the payment as cancelled to the activity's listener. */
public class Checkout {
  private String keyId;

  public void setKeyID(String keyId) {
    this.keyId = keyId;
  }

  public static void preload(Context context) {}

  public static void clearUserData(Context context) {}

  public void open(Activity activity, JSONObject options) {
    if (!(activity instanceof PaymentResultListener)) return;
    String response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\",\"description\":\"Payment processing cancelled: "
        + "no payment gateway is reachable here\",\"metadata\":{}}}";
    // 0: the payment was cancelled.
    new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity).onPaymentError(0, response));
  }
}
