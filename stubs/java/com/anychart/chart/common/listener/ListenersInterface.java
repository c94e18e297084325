// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart.chart.common.listener;

/** Keeps the click listener; no chart page sends clicks here. */
public final class ListenersInterface {
  private static final ListenersInterface INSTANCE = new ListenersInterface();
  private OnClickListener onClickListener;

  private ListenersInterface() {}

  public static ListenersInterface getInstance() {
    return INSTANCE;
  }

  public void setOnClickListener(OnClickListener listener) {
    onClickListener = listener;
  }

  public abstract static class OnClickListener {
    public String[] fields;
  }
}
