package app.callbacks;

import com.garnetia.activities.PracticeBunchesActivity;

/**
 * Chooses between fetching bunches and showing those already held by the activity.
 */
public final class BunchesLoadRunnable implements Runnable {
    public final PracticeBunchesActivity activity;

    public BunchesLoadRunnable(PracticeBunchesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing stored locally: fetch the bunches, otherwise show the local ones
        if (activity.getBunchesList().isEmpty()) {
            // The screen's category, section and topic slugs scope the fetch.
            activity.getBunches(activity.getCategorySlug(), activity.getSectionSLug(), activity.getTopicSlug());
        } else {
            activity.setBunchesAdapter();
        }
    }
}
