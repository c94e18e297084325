package app.dashboard.clicks

import com.garnetia.dashboard.home.ResumeQuizCallback
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizLaunchRunnable(val owner: ResumeQuizCallback, val quizModel: QuizSelectedModel) : Runnable {

    override fun run() {
        // The activity is reached through three owner links, so it must still be attached when
        // this runs.
        Navigations.goToQuizQuestionActivity(
            owner.owner.owner.hostActivity,
            quizModel.quizId, quizModel.quizSlug, quizModel.paperTime, originalTime = quizModel.originalTime, selectedQuestion = quizModel.selectedQuestion
        )
    }
}
