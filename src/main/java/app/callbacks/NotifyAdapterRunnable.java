package app.callbacks;

import com.garnetia.activities.QuizActivity$changeLanguage$1;

public final class NotifyAdapterRunnable implements Runnable {
    public final QuizActivity$changeLanguage$1 outer;

    @Override
    public final void run() {
        this.outer.activity.getViewPagerAdapter().notifyDataSetChanged();
    }

    public NotifyAdapterRunnable(QuizActivity$changeLanguage$1 outer) {
        this.outer = outer;
    }
}
