/*
 * Runs the holder's function, then starts the section countdown from the activity's current
 * section time.
 */
package app.callbacks;

import com.garnetia.activities.SectionTimeParametersFunction;

import java.util.concurrent.TimeUnit;

public final class SectionTimerRunnable implements Runnable {
    public final SectionTimeParametersFunction holder;
    public final long durationSeconds;

    public SectionTimerRunnable(SectionTimeParametersFunction holder, long durationSeconds) {
        this.holder = holder;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void run() {
        holder.getFunction().invoke();
        // durationSeconds is converted to milliseconds for the second argument; for example, 90
        // becomes 90000.
        holder.getActivity().startSectionCountDownTimer(holder.getActivity().getCurrentSectionTimeMills(), TimeUnit.SECONDS.toMillis(durationSeconds));
    }
}
