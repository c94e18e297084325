/*
 * Click handler that forwards every click to QuestionSectionFragment.openReportDialog and ignores
 * which view was clicked.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.QuestionSectionFragment;

public final class SectionQuestionReportClickListener implements View.OnClickListener {
    public final QuestionSectionFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public SectionQuestionReportClickListener(QuestionSectionFragment fragment) {
        this.fragment = fragment;
    }


}
