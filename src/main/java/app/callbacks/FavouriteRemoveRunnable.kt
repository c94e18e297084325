/*
 * Takes one saved question off the favourites screen. It drops the entry at the task's position
 * from the activity's list and refreshes the adapter. If the list is now empty, it shows the
 * no-data layout with a placeholder image and message. Finally it asks the activity to remove the
 * saved question by its favourite id.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.R
import com.garnetia.activities.RemoveSavedTask
import com.garnetia.app.R as AppR
import org.jetbrains.anko.imageResource

class FavouriteRemoveRunnable(val removeSaved: RemoveSavedTask) :
    Runnable {
    override fun run() {
        // The position must be a valid index in the current list, or removeAt throws.
        removeSaved.activity.arrayListSavedQuestion.removeAt(removeSaved.position)
        removeSaved.activity.mFavouriteAdapter?.notifyDataSetChanged()
        if (removeSaved.activity.arrayListSavedQuestion.isEmpty()) {
            removeSaved.activity.findViewById<RelativeLayout>(AppR.id.noDataLayoutFavourites).visibility = View.VISIBLE
            removeSaved.activity.findViewById<ImageView>(AppR.id.noDataImageFavourites).imageResource = R.drawable.quiz_placeholder
            removeSaved.activity.findViewById<AppCompatTextView>(AppR.id.txtNoDataFavourites).text =
                removeSaved.activity.getString(R.string.error_no_saved_questions_found)
        }
        removeSaved.activity.removeSavedQuestion(removeSaved.favouriteId)
    }
}
