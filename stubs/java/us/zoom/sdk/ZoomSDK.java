// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), not served here: initializing succeeds and a
// meeting join is accepted, with no meeting server, audio or video.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZoomSDK {
  private static final ZoomSDK INSTANCE = new ZoomSDK();
  private final MeetingService meetingService = new MeetingService();
  private boolean initialized;

  private ZoomSDK() {}

  public static ZoomSDK getInstance() {
    return INSTANCE;
  }

  public boolean isInitialized() {
    return initialized;
  }

  /** Succeeds on the main thread: initialized from then on, and the listener hears ZOOM_ERROR_SUCCESS. */
  public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
    new Handler(Looper.getMainLooper()).post(() -> {
      initialized = true;
      listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SUCCESS, 0);
    });
  }

  /** Null until initialized. */
  public MeetingService getMeetingService() {
    return initialized ? meetingService : null;
  }
}
