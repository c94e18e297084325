/*
 * Scrolls the quiz fragment's NestedScrollView to its bottom when the bound view is tapped.
 */
package app.observers.quiz;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.evriro.mycoursemodule.R;
import com.evriro.mycoursemodule.course.quiz.QuizQnAFragment;

public final class ScrollDownClickListener implements View.OnClickListener {
    public final QuizQnAFragment fragment;

    @Override
    public final void onClick(View it) {
        // The scroll view is looked up by id from the fragment's root view on every click. That
        // view must exist with this id, or the call fails with a NullPointerException.
        View view = fragment.getRootView();
        ((NestedScrollView) view.findViewById(R.id.quizScrollView)).fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    public ScrollDownClickListener(QuizQnAFragment qu) {
        super();
        this.fragment=qu;

    }
}
