/*
 * Opens the analysis screen for the owner's saved mock test result, then closes the current
 * activity. Every argument is read through the owner's holder and result objects when the runnable
 * runs.
 */
package app.callbacks;

import com.garnetia.activities.MockTestResultSaver;
import com.garnetia.utils.Navigations;

public final class AnalysisRunnable implements Runnable {
    public final MockTestResultSaver owner;

    @Override
    public final void run() {
        Navigations.INSTANCE.goToAnalysisScreen(owner.getHolder().getActivity(), owner.getResult().getMocktestId(), owner.getResult().getParperID(), owner.getResult().getPackageID(), "", owner.getHolder().getActivity().getCategoryId(), owner.getHolder().getActivity().getPackageSLug());
        // Finishing only after the navigation call means the result screen stays open until the
        // analysis screen has been requested.
        owner.getHolder().getActivity().finish();
    }

    public AnalysisRunnable(MockTestResultSaver owner) {
        this.owner = owner;
    }
}
