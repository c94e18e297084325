/*
 * Refills the activity's label list from the received labels and shows the label button.
 */
package app.callbacks

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.activities.QuizzesActivity
import com.garnetia.models.LabelModel
import java.util.ArrayList

class LabelsObserver(val activity: QuizzesActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val labelsList = it as ArrayList<LabelModel>?
        activity.findViewById<TextView>(R.id.selectLabelBtn).visibility = View.VISIBLE
        activity.list.clear()
        // A null list throws here, after the button has already been shown.
        activity.list.addAll(labelsList!!)
        // Inserted after the refill so an All label with id 0 always heads the list: received [A,
        // B] becomes [All, A, B].
        activity.list.add(
            0,
            LabelModel(
                0,
                activity.getString(com.garnetia.R.string.all),
                activity.getString(com.garnetia.R.string.all_hindi),
                0,
                "",
                activity.categoryId
            )
        )
    }
}
