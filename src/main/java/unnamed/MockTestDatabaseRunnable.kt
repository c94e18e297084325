package unnamed

import androidx.fragment.app.FragmentActivity
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel
import kotlin.jvm.internal.Ref

// 'kind' selects the mock test table write; 'payload' is the model (or a Ref holding it).
class MockTestDatabaseRunnable (val kind: Int, val activity: Any, val payload: Any) : Runnable {
	/**
	 * Any kind other than 0 to 3 throws; a null getDb skips the write.
	 */
	override fun run() {
		when(kind) {
			0  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.insertIntoSectionsTable((payload as SectionModel))
			}

			1  -> {
				// Kinds 1 and 2 take a Ref.ObjectRef and write its element; kinds 0 and 3 take the
				// model itself.
				val questionRef = payload as Ref.ObjectRef<MockQuestionsModel>
				// Fill-in types (3 and 4) also keep rows in the fill-in table
				if (questionRef.element?.optionsType == 3 || questionRef.element?.optionsType == 4) {
					MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.deleteFromFillInTheTable(questionRef.element!!.questionId)
				}
				// Old options are deleted before the question is inserted, for every option type.
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.deleteFromOptionsTable(questionRef.element.questionId)
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.insertIntoQuestionTable(questionRef.element)
			}

			2  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.updateSelectOptionTable((payload as Ref.ObjectRef<SelectedOptionsModel>).element)
			}

			3  -> {
				MyDB.getDb(activity as FragmentActivity)?.mockTestDao()?.insertIntoReportType(payload as QuestionReportModel)
			}

			else -> throw NullPointerException()
		}
	}
}
