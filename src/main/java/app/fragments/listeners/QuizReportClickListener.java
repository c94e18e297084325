/*
 * Click handler that forwards every click to QuizFragment.openReportDialog and ignores the clicked
 * view.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.QuizFragment;

public final class QuizReportClickListener implements View.OnClickListener {
    public final QuizFragment fragment;


    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public QuizReportClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }


}
