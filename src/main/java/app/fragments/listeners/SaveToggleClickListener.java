/*
 * Toggles the saved state of the practice question shown by the fragment, checking
 * questionModel.isSaved() again on each click.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.PracticeTestFragment;

public final class SaveToggleClickListener implements View.OnClickListener {
    public final PracticeTestFragment fragment;
    public final View view;

    @Override
    public final void onClick(View it) {
        if (this.fragment.questionModel.isSaved()) {
            // Both branches get the view stored at construction, not the view that was clicked.
            this.fragment.removeSaved(this.view);
        } else {
            this.fragment.saveQuestion(this.view);
        }

    }

    public SaveToggleClickListener(PracticeTestFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

}
