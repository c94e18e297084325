// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), not served here: initializing succeeds and a
// meeting join is accepted, with no meeting server, audio or video.
package us.zoom.sdk;

import android.content.Context;

/**
 * Accepts the join (MEETING_ERROR_SUCCESS) and keeps the meeting it was asked to join; there is no
 * meeting server, audio or video here.
 */
public final class MeetingService {
  private JoinMeetingParams joined;

  MeetingService() {}

  public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
    joined = params;
    return MeetingError.MEETING_ERROR_SUCCESS;
  }

  /** The meeting last joined, or null. */
  public JoinMeetingParams getJoinedMeeting() {
    return joined;
  }
}
