// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
  /**
   * Both radii start at 0 here, whereas MPAndroidChart starts with a hole of 50 and a transparent
   * circle of 55 percent of the radius.
   */
  private float holeRadius;
  private float transparentCircleRadius;
  private boolean rotationEnabled = true;
  private boolean drawEntryLabels = true;
  private boolean usePercentValues;
  private boolean drawSlicesUnderHole;
  private int entryLabelColor;
  private CharSequence centerText = "";

  public PieChart(Context context) {
    super(context);
  }

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getHoleRadius() {
    return holeRadius;
  }

  public void setHoleRadius(float percent) {
    holeRadius = percent;
  }

  public float getTransparentCircleRadius() {
    return transparentCircleRadius;
  }

  public void setTransparentCircleRadius(float percent) {
    transparentCircleRadius = percent;
  }

  public boolean isRotationEnabled() {
    return rotationEnabled;
  }

  public void setRotationEnabled(boolean enabled) {
    rotationEnabled = enabled;
  }

  public void setDrawEntryLabels(boolean enabled) {
    drawEntryLabels = enabled;
  }

  public void setUsePercentValues(boolean enabled) {
    usePercentValues = enabled;
  }

  public void setDrawSlicesUnderHole(boolean enabled) {
    drawSlicesUnderHole = enabled;
  }

  public void setEntryLabelColor(int color) {
    entryLabelColor = color;
  }

  public CharSequence getCenterText() {
    return centerText;
  }

  public void setCenterText(CharSequence text) {
    centerText = text == null ? "" : text;
  }
}
