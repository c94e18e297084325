/*
 * Scrolls the savedQuestionScrollView under the stored root view to its bottom, ignoring the
 * clicked view.
 */
package app.fragments.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garnetia.app.R;

public final class SavedQuestionScrollClickListener implements View.OnClickListener {
    public final View view;

    @Override
    public final void onClick(View v) {
        // The root must contain a NestedScrollView with this id. 130 is View.FOCUS_DOWN.
        v = this.view.findViewById(R.id.savedQuestionScrollView);
        ((NestedScrollView)v).fullScroll(130);
    }

    public SavedQuestionScrollClickListener(View view) {
        this.view = view;
    }


}
