// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart's renderer, kept by the chart; nothing is drawn here. */
public abstract class DataRenderer {
  protected final ChartAnimator mAnimator;
  protected final ViewPortHandler mViewPortHandler;

  public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
    this.mAnimator = animator;
    this.mViewPortHandler = viewPortHandler;
  }
}
