package com.belrozo.videobox.b.a;

/**
 * One usage event of the meeting client, filled in by field and turned into the line that
 * {@link com.belrozo.videobox.ptapp.MonitorLogService} records.
 */
public class a_2 {
    private int move, lifetime, size;

    /** Sets the three fields of the event. */
    public a_2 a(int move, int lifetime, int size) {
        this.move = move;
        this.lifetime = lifetime;
        this.size = size;
        return this;
    }

    /** Sets the event type and the source it comes from. */
    public a_2 a(int type, int source) {
        return a(type, lifetime, source);
    }

    /** The event as one line. */
    public String a() {
        return move + "," + lifetime + "," + size;
    }
}
