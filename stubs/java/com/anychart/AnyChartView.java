// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.anychart.charts.Pie;

public class AnyChartView extends FrameLayout {
  private Pie chart;

  public AnyChartView(Context context) {
    super(context);
  }

  public AnyChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setChart(Pie chart) {
    this.chart = chart;
  }
}
