/*
 * Click handler that forwards every click to QuestionViewSolutionFragment.openReportDialog and
 * ignores which view was clicked.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.QuestionViewSolutionFragment;

public final class ViewSolutionReportClickListener implements View.OnClickListener {
    public final QuestionViewSolutionFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public ViewSolutionReportClickListener(QuestionViewSolutionFragment fragment) {
        this.fragment = fragment;
    }

}
