/*
 * Switches the language of the question shown on SavedQuestionDetailsActivity between 1 and 0,
 * then refreshes the pager.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.SavedQuestionDetailsActivity;

public final class LanguageToggleClickListener implements View.OnClickListener {
    public final SavedQuestionDetailsActivity activity;

    public LanguageToggleClickListener(SavedQuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A 1 becomes 0, and any other value, such as 0, becomes 1; setLanguageImages gets the
        // same new value.
        if (activity.getArrayListQuestion().get(activity.getCurPos()).getLanguageSelected() == 1) {
            activity.getArrayListQuestion().get(activity.getCurPos()).setLanguageSelected(0);
            activity.setLanguageImages(0);
        } else {
            activity.getArrayListQuestion().get(activity.getCurPos()).setLanguageSelected(1);
            activity.setLanguageImages(1);
        }
        // Notifying the adapter lets the pager redraw its pages with the new language.
        activity.getViewPagerAdapter().notifyDataSetChanged();
    }
}
