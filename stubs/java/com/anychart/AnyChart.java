// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart;

import com.anychart.charts.Pie;

public final class AnyChart {
  private AnyChart() {}

  public static Pie pie() {
    return new Pie();
  }
}
