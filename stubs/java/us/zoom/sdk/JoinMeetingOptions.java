// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), not served here: initializing succeeds and a
// meeting join is accepted, with no meeting server, audio or video.
package us.zoom.sdk;

public class JoinMeetingOptions {}
