// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart.charts;

import com.anychart.chart.common.dataentry.DataEntry;
import java.util.ArrayList;
import java.util.List;

public class Pie {
  private final Background background = new Background();
  private final List<DataEntry> data = new ArrayList<>();
  private boolean labels = true;
  private boolean legend = true;
  private boolean title = true;
  private boolean overlapMode;
  private boolean outline = true;
  private String[] palette = new String[0];

  public void data(List<DataEntry> data) {
    this.data.clear();
    this.data.addAll(data);
  }

  public void labels(Boolean enabled) {
    labels = enabled;
  }

  public void legend(Boolean enabled) {
    legend = enabled;
  }

  public void title(Boolean enabled) {
    title = enabled;
  }

  public void overlapMode(Boolean enabled) {
    overlapMode = enabled;
  }

  public void outline(Boolean enabled) {
    outline = enabled;
  }

  public void palette(String[] colors) {
    palette = colors;
  }

  public Background background() {
    return background;
  }

  public static class Background {
    private boolean enabled;
    private String fill;

    public void enabled(Boolean enabled) {
      this.enabled = enabled;
    }

    public void fill(String color) {
      fill = color;
    }
  }
}
