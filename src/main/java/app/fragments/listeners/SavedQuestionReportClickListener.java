/*
 * Click handler that forwards every click to SavedQuestionDetailsFragment.openReportDialog and
 * ignores which view was clicked.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.SavedQuestionDetailsFragment;

public final class SavedQuestionReportClickListener implements View.OnClickListener {
    public final SavedQuestionDetailsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public SavedQuestionReportClickListener(SavedQuestionDetailsFragment fragment) {
        this.fragment = fragment;
    }


}
