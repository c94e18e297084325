/*
 * Copies each emitted quiz list into the quiz fragment's own list and then calls setQuizAdapter,
 * closing the progress dialog first.
 */
package app.currentaffairs.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment;

import java.util.ArrayList;

public final class QuizListObserver<T> implements Observer {
    public final CurrentAffairsQuizFragment fragment;

    public QuizListObserver(CurrentAffairsQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList quizArrayList = (ArrayList) obj;
        MyApplication.Companion.dialogStop();
        // The list is cleared and refilled in place, so the fragment keeps the same list object. A
        // null emission throws in addAll after the list is already empty.
        fragment.getQuizArrayList().clear();
        fragment.getQuizArrayList().addAll(quizArrayList);
        fragment.setQuizAdapter();
    }
}
