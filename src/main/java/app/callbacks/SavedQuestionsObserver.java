/*
 * LiveData observer that fills SavedQuestionActivity with saved questions. It stops the dialog,
 * copies the list in, logs each item, rewrites the question texts with image tags, and builds the
 * favourite adapter.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.activities.SavedQuestionActivity;
import com.garnetia.models.QuestionsModel;

import java.util.ArrayList;

public final class SavedQuestionsObserver<T> implements Observer {
    public final SavedQuestionActivity activity;

    public SavedQuestionsObserver(SavedQuestionActivity savedQuestionActivity) {
        this.activity = savedQuestionActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        MyApplication.Companion.dialogStop();
        // An empty list leaves the previous contents and adapter as they were, though the dialog
        // has already been stopped.
        if (list.size() > 0) {
            activity.getArrayListSavedQuestion().clear();
            activity.getArrayListSavedQuestion().addAll(list);
            for (QuestionsModel model : activity.getArrayListSavedQuestion()) {
                // Debug trace of the category and quiz name of each question.
                Log.d("SAVEDQUESTIONS",
                        new StringBuilder().append("CategoryName : ").append(model.getCategoryName()).append("\n")
                        .append("Quiz Name : ").append(model.getQuizName()).toString());
            }
            for (QuestionsModel model : activity.getArrayListSavedQuestion()) {
                // Both the English and the Hindi text go through makeImageTag, overwriting the
                // stored fields in place.
                model.setQuestion(activity.makeImageTag(model.getQuestion()));
                model.setQuestionHindi(activity.makeImageTag(model.getQuestionHindi()));
            }
            activity.setfavouriteAdpater();
        }
    }
}
