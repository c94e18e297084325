// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
  private final PieChart pieChart;

  public PercentFormatter(PieChart pieChart) {
    this.pieChart = pieChart;
  }
}
