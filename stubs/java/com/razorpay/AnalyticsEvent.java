// Stand-in for Razorpay Checkout 1.6 (com.razorpay), not served here: billing answers unpaid.
package com.razorpay;

public enum AnalyticsEvent {
  ERROR_LOGGED("error_logged");

  public final String l;

  AnalyticsEvent(String name) {
    this.l = name;
  }
}
