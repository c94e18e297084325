/*
 * Counts visited, skipped, wrong and correct saved questions onto the activity, then draws the
 * seek bars and pie chart and sets click handlers; nothing happens when none are saved.
 */
package app.callbacks

import com.anychart.charts.Pie
import com.garnetia.activities.SavedQuestionsAnalysis

internal class SavedQuestionsStatsRunnable(val outer: SavedQuestionsAnalysis, val pie: Pie) : Runnable {
    override fun run() {
        if (outer.savedQuestions.size > 0) {
            outer.totalVisitedQuestion = outer.savedQuestions.filter { it.isVisited }.size
            outer.arrayListVisited = outer.savedQuestions.filter { it.isVisited }
            // E.g. 6 visited, 4 answered, 3 correct gives 2 skipped and 1 wrong; correct is
            // counted over all saved questions, not only visited ones.
            outer.skippedQuestions = outer.arrayListVisited.filter { !it.isAnswered }.size
            outer.arrayListAnswered = outer.arrayListVisited.filter { it.isAnswered }
            outer.wrongAnswer = outer.arrayListAnswered.filter { !it.isCorrect }.size
            outer.correctAnswer = outer.savedQuestions.filter { it.isCorrect }.size
            outer.setCurrectValueSeekBar()
            outer.wrongValueSeekbar()
            outer.setSkippedSeekBar()
            outer.setPieChart(pie)
            outer.setOnClicks()
        }
    }
}
