/*
 * Click handler that forwards every click to QuestionsFragment.openReportDialog and ignores the
 * clicked view itself.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.QuestionsFragment;

public final class QuestionsReportClickListener implements View.OnClickListener {
    public final QuestionsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.openReportDialog();
    }

    public QuestionsReportClickListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }


}
