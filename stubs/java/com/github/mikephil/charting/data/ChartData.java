// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
  private final List<T> dataSets;

  public ChartData(List<T> dataSets) {
    this.dataSets = new ArrayList<>(dataSets);
  }

  @SafeVarargs
  public ChartData(T... dataSets) {
    this(Arrays.asList(dataSets));
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public T getDataSetByIndex(int index) {
    return dataSets.get(index);
  }

  public void addDataSet(T dataSet) {
    dataSets.add(dataSet);
  }

  public void setDrawValues(boolean enabled) {
    for (T set : dataSets) if (set instanceof DataSet) ((DataSet<?>) set).setDrawValues(enabled);
  }

  /** Nothing is computed from the values here, so there is nothing to recompute. */
  public void notifyDataChanged() {}
}
