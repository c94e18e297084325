/*
 * Runs one of two follow-ups on a QuizActivitySaveQuestion1 object, which is imported under a
 * shorter alias. Kind 0 refreshes the activity's pager adapter and logs the question id. Kind 1
 * logs and saves the second question.
 */
package unnamed

import android.util.Log
import com.garnetia.activities.QuizActivitySaveQuestion1 as QuizActivitySaveQuestion

// 'kind' 0 refreshes the pager after a save; 1 saves the second question.
class QuizSaveQuestionRunnable (val kind: Int, val target: Any) : Runnable {
	override fun run() {
		when(kind) {
			0  -> {
				(target as QuizActivitySaveQuestion).activity.viewPagerAdapter.notifyDataSetChanged()
				Log.d("SAVEQUESTION_Fragment", "" + target.question.questionId)
			}

			1  -> {
				// secondQuestion must be non-null here, or the !! throws.
				Log.d("SAVEQUESTION_Fragment", "" + (target as QuizActivitySaveQuestion).secondQuestion!!.questionId)
				// Saving goes through the activity, by question id and quiz test id.
				target.activity.saveQuestion(target.secondQuestion!!.questionId, target.secondQuestion!!.quizTestId)
			}

			else -> throw NullPointerException()
		}
	}
}
