// Stand-in for the Paytm PG SDK 1.4 (com.paytm.pgsdk), not served here: billing answers unpaid.
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public final class PaytmOrder {
  private final Map<String, String> requestParamMap;

  public PaytmOrder(HashMap<String, String> requestParamMap) {
    this.requestParamMap = requestParamMap == null ? new HashMap<>() : new HashMap<>(requestParamMap);
  }

  Map<String, String> getRequestParamMap() {
    return requestParamMap;
  }
}
