/*
 * Reveals the correct answer of the current practice question once, and only while the question
 * has neither been revealed nor had an option id set.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.activities.PracticeTestActivity;
import com.garnetia.fragments.PracticeTestFragment;

public final class MarkCorrectAnswerClickListener implements View.OnClickListener {
    public final PracticeTestFragment fragment;

    @Override
    public final void onClick(View it) {
        // getTitle() is 1-based, so title 3 maps to list index 2. The question qualifies only
        // while its selected option id is 0. After seeAnswer becomes true, later clicks fail this
        // test and do nothing. The activity must be a PracticeTestActivity, or the cast throws.
        if (!((PracticeTestActivity) this.fragment.requireActivity()).getArrayListQuestions().get(this.fragment.getTitle() - 1).getSeeAnswer() && ((PracticeTestActivity) this.fragment.requireActivity()).getArrayListQuestions().get(this.fragment.getTitle() - 1).getUserSelectedOptionId() == 0) {
            ((PracticeTestActivity) this.fragment.requireActivity()).getArrayListQuestions().get(this.fragment.getTitle() - 1).setVisited(false);
            ((PracticeTestActivity) this.fragment.requireActivity()).getArrayListQuestions().get(this.fragment.getTitle() - 1).setSeeAnswer(true);
            this.fragment.markCorrectAnswer();
        }

    }

    public MarkCorrectAnswerClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

}
