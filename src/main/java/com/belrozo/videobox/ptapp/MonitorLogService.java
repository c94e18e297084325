package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/** Keeps the usage events the meeting client tracks. */
public final class MonitorLogService {
    private static final List<String> events = new ArrayList<>();

    public static synchronized void eventTrack(String event) {
        events.add(event);
    }
}
