// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
  private final float x;
  private final float y;
  private final Drawable icon;

  public Entry(float x, float y) {
    this(x, y, null);
  }

  public Entry(float x, float y, Drawable icon) {
    this.x = x;
    this.y = y;
    this.icon = icon;
  }
}
