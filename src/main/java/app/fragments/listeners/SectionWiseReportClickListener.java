/*
 * Click handler that forwards every click to QuestionSectionWiseFragment.openReportDialog and
 * ignores which view was clicked.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.QuestionSectionWiseFragment;

public final class SectionWiseReportClickListener implements View.OnClickListener {
    public final QuestionSectionWiseFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public SectionWiseReportClickListener(QuestionSectionWiseFragment fragment) {
        this.fragment = fragment;
    }

}
