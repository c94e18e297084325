package app.callbacks

internal class SavedQuestionsStatsRunnable(val owner: SavedQuestionsCreateStep) : Runnable {
    override fun run() {
        // With no saved questions, nothing is counted or drawn and no click handlers are set.
        if (owner.outer.savedQuestions.size > 0) {
            owner.outer.totalVisitedQuestion = owner.outer.savedQuestions.filter { it.isVisited }.size
            owner.outer.arrayListVisited = owner.outer.savedQuestions.filter { it.isVisited }
            // Skipped means visited but not answered. Wrong counts only answered questions, while
            // correct counts over all saved ones.
            owner.outer.skippedQuestions = owner.outer.arrayListVisited.filter { !it.isAnswered }.size
            owner.outer.arrayListAnswered = owner.outer.arrayListVisited.filter { it.isAnswered }
            owner.outer.wrongAnswer = owner.outer.arrayListAnswered.filter { !it.isCorrect }.size
            owner.outer.correctAnswer = owner.outer.savedQuestions.filter { it.isCorrect }.size
            // The seek bars and pie chart read the counts set above, so those must be computed
            // first.
            owner.outer.setCurrectValueSeekBar()
            owner.outer.wrongValueSeekbar()
            owner.outer.setSkippedSeekBar()
            owner.outer.setPieChart(owner.pie)
            owner.outer.setOnClicks()
        }
    }
}
