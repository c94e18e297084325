// Stand-in for Razorpay Checkout 1.6 (com.razorpay), not served here: billing answers unpaid.
package com.razorpay;

public class RzpAssist {
  RzpAssist() {}
}
