/*
 * Saves the selected option held in selectedRef.element into the mock test tables, using the DAO
 * of the database obtained from the activity.
 */
package app.callbacks

import com.garnetia.activities.InstructionsActivity
import com.garnetia.database.MyDB
import com.garnetia.models.OptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.SelectedOptionsModel
import kotlin.jvm.internal.Ref

class SelectedOptionUpdateRunnable( val selectedRef:Ref.ObjectRef<SelectedOptionsModel?>, parsedArrayRef:Ref.ObjectRef<String?>, singleOptionRef: Ref.ObjectRef<OptionsModel?> , val activity: InstructionsActivity, questionRef:Ref.ObjectRef<MockQuestionsModel?>, optionsCountRef:Ref.IntRef, tempSelectRef:Ref.IntRef, iRef:Ref.IntRef):
    Runnable {
    override fun run() {
        // If getDb or mockTestDao returns null, the whole call is skipped, including the !!
        // argument; otherwise a null element throws.
        MyDB.getDb(activity)?.mockTestDao()
            ?.updateSelectOptionTable(selectedRef.element!!)
    }
}
