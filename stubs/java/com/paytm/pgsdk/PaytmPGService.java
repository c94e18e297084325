// Stand-in for the Paytm PG SDK 1.4 (com.paytm.pgsdk), not served here: billing answers unpaid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** No payment is taken: every transaction is reported cancelled through the callback. */
public final class PaytmPGService {
  private PaytmOrder order;

  private PaytmPGService() {}

  public static PaytmPGService getProductionService() {
    return new PaytmPGService();
  }

  public static PaytmPGService getStagingService() {
    return new PaytmPGService();
  }

  public void initialize(PaytmOrder order, PaytmClientCertificate certificate) {
    this.order = order;
  }

  public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
      PaytmPaymentTransactionCallback callback) {
    Bundle response = new Bundle();
    response.putString("ORDERID", order == null ? null : order.getRequestParamMap().get("ORDER_ID"));
    response.putString("STATUS", "TXN_FAILURE");
    response.putString("RESPMSG", "Transaction cancelled: no payment gateway is reachable here");
    new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionCancel(response.getString("RESPMSG"), response));
  }
}
