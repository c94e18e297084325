package com.belrozo.videobox.b;

/** Where the client's events come from. */
public final class b {
    /** The source id of events from the meeting screen. */
    public static int q() {
        return 1;
    }
}
