/*
 * Task that selects the question at a stored index on ViewSolutionActivity when it runs.
 */
package app.callbacks;

import com.garnetia.activities.ViewSolutionActivity;

public final class ViewSolutionQuestionSelectRunnable implements Runnable {
    public final ViewSolutionActivity activity;
    /**
     * Passed unchanged to setQuestionSelected; nothing here checks its range.
     */
    public final int index;

    public ViewSolutionQuestionSelectRunnable(ViewSolutionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        // The index is fixed at construction.
        activity.setQuestionSelected(index);
    }
}
