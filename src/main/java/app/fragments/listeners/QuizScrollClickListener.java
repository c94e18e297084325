/*
 * Scrolls the quizScrollView under the stored root view to its bottom; the clicked view is not
 * used.
 */
package app.fragments.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.garnetia.app.R;

public final class QuizScrollClickListener implements View.OnClickListener {
    public final View view;

    @Override
    public final void onClick(View v) {
        // The root must contain a NestedScrollView with this id. 130 is View.FOCUS_DOWN.
        v = this.view.findViewById(R.id.quizScrollView);
        ((NestedScrollView)v).fullScroll(130);
    }

    public QuizScrollClickListener(View view) {
        this.view = view;
    }

}
