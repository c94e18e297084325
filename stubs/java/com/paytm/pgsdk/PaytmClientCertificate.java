// Stand-in for the Paytm PG SDK 1.4 (com.paytm.pgsdk), not served here: billing answers unpaid.
package com.paytm.pgsdk;

public final class PaytmClientCertificate {
  private PaytmClientCertificate() {}
}
