package app.callbacks

import com.garnetia.activities.ResumeQuizListener
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class ResumeQuizRunnable(private val owner: ResumeQuizListener, private val model: QuizSelectedModel): Runnable{

    override fun run() {

        with(model){
        // Opens the quiz question screen at selectedQuestion, using the activity held by the
        // listener's parentLambda.
        Navigations.goToQuizQuestionActivity(owner.parentLambda.activity,
            quizId, quizSlug, paperTime, originalTime = originalTime,
            selectedQuestion = selectedQuestion)}
    }
}
