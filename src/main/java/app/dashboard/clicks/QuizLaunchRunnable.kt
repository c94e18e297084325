package app.dashboard.clicks

import com.garnetia.dashboard.home.HomeFragment
import com.garnetia.models.QuizSelectedModel
import com.garnetia.utils.Navigations

class QuizLaunchRunnable(val owner: HomeFragment, val quizModel: QuizSelectedModel) : Runnable {

    override fun run() {
        // The fragment must still be attached to its activity when this runs.
        Navigations.goToQuizQuestionActivity(
            owner.homeActivity,
            quizModel.quizId, quizModel.quizSlug, quizModel.paperTime, originalTime = quizModel.originalTime, selectedQuestion = quizModel.selectedQuestion
        )
    }
}
