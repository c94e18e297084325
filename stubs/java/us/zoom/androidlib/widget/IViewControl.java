// Stand-in for the Zoom SDK's commonlib (us.zoom.androidlib), not served here: the small helpers
// the project's copies of Zoom code call.
package us.zoom.androidlib.widget;

public interface IViewControl {
  void zoomIn();

  void zoomOut();

  void up();

  void down();

  void left();

  void right();
}
