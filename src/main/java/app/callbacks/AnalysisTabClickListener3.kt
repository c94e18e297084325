/*
 * Handles a tab click on the analysis screen. It empties the content container, marks txtRankMark
 * as the selected tab against txtMarkStudents through selectedTabButton, and then redraws with
 * renderData(false).
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds

class AnalysisTabClickListener3(val activity: AnalysisActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<FrameLayout>(ViewIds.container).removeAllViews()
        activity.selectedTabButton(
            activity.findViewById<AppCompatTextView>(ViewIds.txtRankMark),
            activity.findViewById<AppCompatTextView>(ViewIds.txtMarkStudents)
        )
        activity.renderData(false)
    }
}
