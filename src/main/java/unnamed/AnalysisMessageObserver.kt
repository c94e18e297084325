/*
 * Shows messages on the analysis screen, with kind choosing how. Kind 0 shows the no-data layout
 * with the message as its text, and kind 1 shows an error dialog. Both kinds cast target to
 * AnalysisActivity, skip null or empty messages and stop the progress dialog first. Any other kind
 * throws NullPointerException when a value arrives.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.MyApplication
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R
import com.garnetia.dialogs.DialogInfo

class AnalysisMessageObserver<T>(val kind: Int, val target: Any) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val message: String? = value as String?
                if (!message.isNullOrEmpty()) {
                    MyApplication.dialogStop()
                    val mainParentLayout = (target as AnalysisActivity).findViewById<LinearLayout>(R.id.mainParentLayout)
                    // The main layout is shown together with the no-data panel. Each !! throws if
                    // its view is absent from the layout.
                    mainParentLayout!!.visibility = View.VISIBLE
                    val relNoDataLayout = target.findViewById<RelativeLayout>(R.id.relNoDataLayoutAnalysis)
                    relNoDataLayout!!.visibility = View.VISIBLE
                    val noDatatextView = target.findViewById<TextView>(R.id.noDatatextViewAnalysis)
                    noDatatextView!!.text = message
                }
            }
            1 -> {
                val message: String? = value as String?
                if (message != null && message.isNotEmpty()) {
                    MyApplication.dialogStop()
                    DialogInfo.showErrorDialog(target as AnalysisActivity, message)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
