package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity$sectionTimeParameters$1;

import java.util.concurrent.TimeUnit;

/**
 * Converts durationSeconds to milliseconds for the timer, so 90 seconds becomes 90000.
 */
public final class SectionTimerRunnable implements Runnable {
    public final QuestionSectionRestrictionActivity$sectionTimeParameters$1 holder;
    public final long durationSeconds;

    public SectionTimerRunnable(QuestionSectionRestrictionActivity$sectionTimeParameters$1 holder, long durationSeconds) {
        this.holder = holder;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final void run() {
        // The callback runs before the next section countdown starts.
        holder.callback.invoke();
        holder.activity.startSectionCountDownTimer(holder.activity.getCurrentSectionTimeMills(), TimeUnit.SECONDS.toMillis(durationSeconds));
    }
}
