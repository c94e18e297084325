/*
 * Shows the quizzes screen's empty state when a non-empty message is observed. It stops the
 * dialog, clears the loading flag, hides the spinner and the list, and shows the placeholder image
 * with the message. A null or empty message leaves the screen unchanged.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.QuizzesActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.ui.ProgressWheel
import org.jetbrains.anko.imageResource

class QuizzesEmptyObserver<T>(private val activity: QuizzesActivity):Observer<T> {
    override fun onChanged(value: T) {
        val message = value as String?
        if (message != null && message.isNotEmpty()) {
            MyApplication.dialogStop()
            activity.isLoading = false
            (activity.findViewById<ProgressWheel>(ViewIds.pwQuizzes)).visibility = View.GONE
            (activity.findViewById<RelativeLayout>(ViewIds.relNoDataLayoutCA)).visibility = View.VISIBLE
            (activity.findViewById<RecyclerView>(ViewIds.rvCurrentAffairs)).visibility = View.GONE

            (activity.findViewById<ImageView>(ViewIds.imgNoDataImageCA)).imageResource = R.drawable.jobs_placeholder
            (activity.findViewById<AppCompatTextView>(ViewIds.txtNoDataCA)).text = message
        }
    }
}
