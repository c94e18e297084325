// Stand-in for AnyChart-Android 1.1.2 (com.anychart), not served here: the chart keeps the data
// and settings the app gives it and the view keeps the chart; nothing is rendered.
package com.anychart;

import java.util.ArrayList;
import java.util.List;

/** Keeps the script lines given to it; there is no chart page to run them in. */
public final class APIlib {
  private static final APIlib INSTANCE = new APIlib();
  private final List<String> jsLines = new ArrayList<>();

  private APIlib() {}

  public static APIlib getInstance() {
    return INSTANCE;
  }

  public void addJSLine(String line) {
    jsLines.add(line);
  }
}
