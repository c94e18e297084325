// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
  private int circleColor;
  private float lineWidth;
  private float circleRadius;
  private boolean drawCircleHole = true;
  private boolean drawFilled;
  private float formLineWidth;
  private Mode mode = Mode.LINEAR;
  /**
   * This is null until set; MPAndroidChart gives each line set a default fill formatter.
   */
  private IFillFormatter fillFormatter;
  private Drawable fillDrawable;

  public LineDataSet(List<Entry> values, String label) {
    super(values, label);
  }

  public void setCircleColor(int color) {
    circleColor = color;
  }

  /**
   * The width is stored as given; MPAndroidChart starts at 2.5, clamps to 0.2–10 and converts dp
   * to pixels.
   */
  public void setLineWidth(float width) {
    lineWidth = width;
  }

  public void setCircleRadius(float radius) {
    circleRadius = radius;
  }

  public void setDrawCircleHole(boolean enabled) {
    drawCircleHole = enabled;
  }

  public void setDrawFilled(boolean filled) {
    drawFilled = filled;
  }

  public float getFormLineWidth() {
    return formLineWidth;
  }

  public void setFormLineWidth(float width) {
    formLineWidth = width;
  }

  public Mode getMode() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

  public IFillFormatter getFillFormatter() {
    return fillFormatter;
  }

  public void setFillFormatter(IFillFormatter formatter) {
    fillFormatter = formatter;
  }

  public Drawable getFillDrawable() {
    return fillDrawable;
  }

  public void setFillDrawable(Drawable drawable) {
    fillDrawable = drawable;
  }

  public enum Mode { LINEAR, CUBIC_BEZIER }
}
