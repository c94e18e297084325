/*
 * Click handler that forwards every click to SavedQuestionDetailsFragment.removeSave and ignores
 * which view was clicked.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.SavedQuestionDetailsFragment;

public final class SavedQuestionRemoveClickListener implements View.OnClickListener {

    public final SavedQuestionDetailsFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.removeSave();
    }

    public SavedQuestionRemoveClickListener(SavedQuestionDetailsFragment fragment) {
        this.fragment = fragment;
    }


}
