package app.callbacks

import android.widget.Toast

class QuestionMarkedRunnable(val owner: UpdateMarkStatusOfQuesTask):Runnable {
    override fun run() {
        Toast.makeText(
            owner.outer, "Question marked for future review", Toast.LENGTH_SHORT
        ).show()
        // Rebuilds the question number list so the marked state shows.
        owner.outer.questionNumberAdapter(owner.outer.selectedManagerTag)
    }

}
