// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final ChartAnimator animator = new ChartAnimator();
  private final ViewPortHandler viewPortHandler = new ViewPortHandler();
  private final float[] viewPortOffsets = new float[4];
  /**
   * This stays null until setRenderer is called, whereas MPAndroidChart charts create their own
   * renderer when built, so getRenderer returns one from the start there.
   */
  private DataRenderer renderer;
  private T data;
  /**
   * This starts empty, whereas MPAndroidChart starts with "No chart data available."
   */
  private String noDataText = "";
  private float extraLeftOffset;
  private float extraBottomOffset;

  public Chart(Context context) {
    super(context);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
    invalidate();
  }

  public void clear() {
    data = null;
    invalidate();
  }

  public void notifyDataSetChanged() {
    invalidate();
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public ChartAnimator getAnimator() {
    return animator;
  }

  public ViewPortHandler getViewPortHandler() {
    return viewPortHandler;
  }

  public DataRenderer getRenderer() {
    return renderer;
  }

  public void setRenderer(DataRenderer renderer) {
    this.renderer = renderer;
  }

  public void setNoDataText(String text) {
    noDataText = text;
  }

  /** Nothing is drawn, so nothing animates. */
  public void animateY(int durationMillis) {}

  public float getExtraLeftOffset() {
    return extraLeftOffset;
  }

  public void setExtraLeftOffset(float offset) {
    extraLeftOffset = offset;
  }

  public float getExtraBottomOffset() {
    return extraBottomOffset;
  }

  public void setExtraBottomOffset(float offset) {
    extraBottomOffset = offset;
  }

  public void setViewPortOffsets(float left, float top, float right, float bottom) {
    viewPortOffsets[0] = left;
    viewPortOffsets[1] = top;
    viewPortOffsets[2] = right;
    viewPortOffsets[3] = bottom;
  }
}
