/*
 * Performs one mock test database write per run, chosen by kind: 0 stores a section, 1 clears a
 * question's old rows and stores the question, 2 updates a selected option, and 3 stores a
 * question report. activity must be a FragmentActivity and payload the model that matches kind, or
 * the cast throws. Every write goes through MyDB.getDb(...)?.mockTestDao(), so a null database or
 * dao skips the write without error.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel

// 'kind' selects the mock test table write; 'payload' is the model to write.
class MockTestDatabaseRunnable (val kind: Int, val activity: Any, val payload: Any) : Runnable {
	override fun run() {
		when(kind) {
			0  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.insertIntoSectionsTable((payload as SectionModel))
			}

			1  -> {
				val question = payload as MockQuestionsModel
				// Fill-in types (3 and 4) also keep rows in the fill-in table
				if (question.optionsType == 3 || question.optionsType == 4) {
					MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.deleteFromFillInTheTable(question.questionId)
				}
				// Option rows for this question id are deleted before the insert, so rows stored
				// earlier for that id do not remain beside the new question.
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.deleteFromOptionsTable(question.questionId)
				// activity was smart-cast by the earlier casts in this branch, so no cast is
				// needed here.
				MyDB.getDb(activity)?.mockTestDao()?.insertIntoQuestionTable(question)
			}

			2  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.updateSelectOptionTable(payload as SelectedOptionsModel)
			}

			3  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.insertIntoReportType(payload as QuestionReportModel)
			}

			else -> throw NullPointerException()
		}
	}
}
