/*
 * When a quiz is selected in the current affairs quiz fragment, stops the app-wide loading dialog
 * and opens the quiz question activity. It passes the model's id, slug, paper time, original time
 * and selected question. requireActivity throws if the fragment is no longer attached.
 */
package app.currentaffairs.callbacks

import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.fragments.currentAffairs.CurrentAffairsQuizFragment
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizSelectedObserver<T>(private val fragment: CurrentAffairsQuizFragment) : Observer<QuizSelectedModel> {
    override fun onChanged(model: QuizSelectedModel) {
        MyApplication.dialogStop()
        // the fifth and the last parameter keep their default values
        Navigations.goToQuizQuestionActivity(fragment.requireActivity(), model.quizId, model.quizSlug,
            model.paperTime,
            originalTime = model.originalTime,
            selectedQuestion = model.selectedQuestion)
    }

}
