/*
 * LiveData observer with two shared instances whose only effect is casting each update to
 * SavedQuestionsModel; no field of the model is read.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.garnetia.models.SavedQuestionsModel;

public final class SavedQuestionsObserver<T> implements Observer {
    public static final SavedQuestionsObserver FIRST = new SavedQuestionsObserver<>(0);
    public static final SavedQuestionsObserver SECOND = new SavedQuestionsObserver<>(1);
    public final int kind;

    public SavedQuestionsObserver(int kind) {
        this.kind = kind;
    }

    // Only checks that the value is a SavedQuestionsModel; unknown kinds fail.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            SavedQuestionsModel it = (SavedQuestionsModel) obj;
            return;
        }
        // Null passes this cast, but any other type throws ClassCastException, so the observer
        // only suits a source of saved-question models.
        SavedQuestionsModel it = (SavedQuestionsModel) obj;
    }
}
