/*
 * Resumes a quiz by passing the model's quizId, quizSlug, paperTime, originalTime and
 * selectedQuestion to the quiz question navigation.
 */
package app.callbacks

import com.garnetia.activities.QuizzesActivity
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class ResumeQuizRunnable(private val activity: QuizzesActivity, private val model: QuizSelectedModel): Runnable{

    override fun run() {

        with(model){
        // Opens the quiz question screen at selectedQuestion.
        Navigations.goToQuizQuestionActivity(activity,
            quizId, quizSlug, paperTime, originalTime = originalTime,
            selectedQuestion = selectedQuestion)}
    }
}
