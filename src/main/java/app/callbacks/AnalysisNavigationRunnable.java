/*
 * Opens the analysis screen for the mock test result held by a MockResultAsyncTask, then closes
 * the activity that started it.
 */
package app.callbacks;

import com.garnetia.activities.MockResultAsyncTask;
import com.garnetia.utils.Navigations;

public final class AnalysisNavigationRunnable implements Runnable {
    public final MockResultAsyncTask holder;

    public AnalysisNavigationRunnable(MockResultAsyncTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Test, paper and package ids come from the result, and category id and package slug from
        // the observer's activity; the fifth argument is always an empty string.
        Navigations.INSTANCE.goToAnalysisScreen(holder.getObserver().getActivity(), holder.getResult().getMocktestId(), holder.getResult().getParperID(), holder.getResult().getPackageID(), "", holder.getObserver().getActivity().getCategoryId(), holder.getObserver().getActivity().getPackageSLug());
        // Runs only after navigation is requested, so the source activity closes behind the new
        // screen.
        holder.getObserver().getActivity().finish();
    }
}
