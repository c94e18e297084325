// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  /**
   * These flags are only stored, and with no drawing or touch handling here they have no effect,
   * unlike in MPAndroidChart.
   */
  private boolean drawGridBackground;
  private boolean pinchZoom;
  private boolean doubleTapToZoomEnabled = true;

  public BarLineChartBase(Context context) {
    super(context);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public void setDrawGridBackground(boolean enabled) {
    drawGridBackground = enabled;
  }

  public void setPinchZoom(boolean enabled) {
    pinchZoom = enabled;
  }

  public boolean isDoubleTapToZoomEnabled() {
    return doubleTapToZoomEnabled;
  }

  public void setDoubleTapToZoomEnabled(boolean enabled) {
    doubleTapToZoomEnabled = enabled;
  }
}
