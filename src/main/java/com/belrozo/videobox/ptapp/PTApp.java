package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.sip.server.ISIPCallAPI;

/** The meeting client's process-wide state; no phone (SIP) calling is set up here. */
public final class PTApp {
    private static final PTApp instance = new PTApp();

    public static PTApp getInstance() {
        return instance;
    }

    /** The phone-call API, or null while phone calling is not set up. */
    public ISIPCallAPI getSipCallAPI() {
        return null;
    }
}
