// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart.chart.common.dataentry;

public class ValueDataEntry extends DataEntry {
  public ValueDataEntry(String x, Number value) {
    values.put("x", x);
    values.put("value", value);
  }
}
