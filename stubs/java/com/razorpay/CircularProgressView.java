// Stand-in for Razorpay Checkout 1.6 (com.razorpay), not served here: billing answers unpaid.
package com.razorpay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The checkout's progress arc; keeps the values the project's animator listeners set. */
public class CircularProgressView extends View {
  public float A;
  public float s;
  public float t;

  public CircularProgressView(Context context) {
    super(context);
  }

  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
