// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), not served here: the charts
// keep the data and settings the app gives them and draw nothing.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
  private final float limit;
  private final String label;
  private float lineWidth;
  private float[] dash;
  private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
  private float textSize;

  public LimitLine(float limit, String label) {
    this.limit = limit;
    this.label = label;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  /**
   * The width is stored as given; MPAndroidChart clamps it to 0.2–12 dp and converts it to pixels.
   */
  public void setLineWidth(float width) {
    lineWidth = width;
  }

  public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    dash = new float[] {lineLength, spaceLength, phase};
  }

  public LimitLabelPosition getLabelPosition() {
    return labelPosition;
  }

  public void setLabelPosition(LimitLabelPosition position) {
    labelPosition = position;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float size) {
    textSize = size;
  }

  public enum LimitLabelPosition { RIGHT_TOP, RIGHT_BOTTOM }
}
