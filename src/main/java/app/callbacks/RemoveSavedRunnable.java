/*
 * When run, notifies the quiz pager adapter of a change, then removes the saved question at the
 * captured position. The notify call comes before the removal.
 */
package app.callbacks;

import com.garnetia.activities.QuizActivityRemoveSaved1;

public final class RemoveSavedRunnable implements Runnable {
    public final QuizActivityRemoveSaved1 owner;
    public final int position;

    @Override
    public final void run() {
        owner.getActivity().getViewPagerAdapter().notifyDataSetChanged();
        owner.getActivity().removeSavedQuestion(position);
    }

    public RemoveSavedRunnable(QuizActivityRemoveSaved1 owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
