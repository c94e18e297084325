// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
  private List<T> values;
  private String label;
  /**
   * This starts empty, so getColor gives 0 until a color is set; MPAndroidChart starts each set
   * with one default color.
   */
  private List<Integer> colors = new ArrayList<>();
  private int valueTextColor = 0xFF000000;
  /**
   * This starts at 0 and is stored as given; MPAndroidChart starts at 17 and converts the size
   * from dp to pixels.
   */
  private float valueTextSize;
  private ValueFormatter valueFormatter;
  private boolean drawValues = true;
  private boolean drawIcons = true;
  private boolean highlightEnabled = true;
  private int highLightColor;

  public DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<>() : values;
    this.label = label;
  }

  public List<T> getValues() {
    return values;
  }

  public void setValues(List<T> values) {
    this.values = values;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public List<Integer> getColors() {
    return colors;
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }

  public int getColor() {
    return colors.isEmpty() ? 0 : colors.get(0);
  }

  public void setColor(int color) {
    colors = new ArrayList<>(Collections.singletonList(color));
  }

  public int getValueTextColor() {
    return valueTextColor;
  }

  public void setValueTextColor(int color) {
    valueTextColor = color;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }

  public void setValueTextSize(float size) {
    valueTextSize = size;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    valueFormatter = formatter;
  }

  public void setDrawValues(boolean enabled) {
    drawValues = enabled;
  }

  public void setDrawIcons(boolean enabled) {
    drawIcons = enabled;
  }

  public boolean isHighlightEnabled() {
    return highlightEnabled;
  }

  public void setHighlightEnabled(boolean enabled) {
    highlightEnabled = enabled;
  }

  public int getHighLightColor() {
    return highLightColor;
  }

  public void setHighLightColor(int color) {
    highLightColor = color;
  }
}
