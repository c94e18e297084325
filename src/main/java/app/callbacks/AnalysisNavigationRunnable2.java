/*
 * Runnable that opens the analysis screen for the mock test held in a KeepObservingAction, then
 * closes the activity it came from.
 */
package app.callbacks;

import com.garnetia.activities.KeepObservingAction;
import com.garnetia.utils.Navigations;

public final class AnalysisNavigationRunnable2 implements Runnable {
    public final KeepObservingAction callback;

    public AnalysisNavigationRunnable2(KeepObservingAction action) {
        this.callback = action;
    }

    @Override
    public final void run() {
        // Test, paper and package ids come from the action's result, and category and package slug
        // from the holder's activity. The fifth argument is always an empty string.
        Navigations.INSTANCE.goToAnalysisScreen(this.callback.getHolder().getActivity(), this.callback.getResult().getMocktestId(), this.callback.getResult().getParperID(), this.callback.getResult().getPackageID(), "",
                this.callback.getHolder().getActivity().getCategoryId(), this.callback.getHolder().getActivity().getPackageSLug());
        // Finishing after navigating removes this screen from the back stack.
        this.callback.getHolder().getActivity().finish();
    }
}
