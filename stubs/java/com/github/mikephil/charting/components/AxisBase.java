// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
  private final List<LimitLine> limitLines = new ArrayList<>();
  private boolean drawGridLines = true;
  private boolean drawLabels = true;
  private boolean drawLimitLinesBehindData;
  /**
   * Both bounds stay 0 until set, since nothing computes them from the data; MPAndroidChart
   * derives them from the chart's values unless custom ones are set.
   */
  private float axisMinimum;
  private float axisMaximum;
  private float[] gridDash;
  private ValueFormatter valueFormatter;

  public void setDrawGridLines(boolean enabled) {
    drawGridLines = enabled;
  }

  public void setDrawLabels(boolean enabled) {
    drawLabels = enabled;
  }

  public void setDrawLimitLinesBehindData(boolean enabled) {
    drawLimitLinesBehindData = enabled;
  }

  public void removeAllLimitLines() {
    limitLines.clear();
  }

  public float getAxisMinimum() {
    return axisMinimum;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public float getAxisMaximum() {
    return axisMaximum;
  }

  public void setAxisMaximum(float max) {
    axisMaximum = max;
  }

  public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    gridDash = new float[] {lineLength, spaceLength, phase};
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }
}
