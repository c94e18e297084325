/*
 * Handles a click on the marks tab of the analysis screen by emptying the content container,
 * marking the marks labels as selected and rendering the data again.
 */
package app.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.activities.AnalysisActivity
import com.garnetia.app.R.id as ViewIds

class AnalysisMarksClickListener(val activity: AnalysisActivity) :View.OnClickListener{
    override fun onClick(v: View?) {
        // The container is emptied first, so the render below starts from an empty container.
        activity.findViewById<FrameLayout>(ViewIds.container).removeAllViews()
        val marks = activity.findViewById<AppCompatTextView>(ViewIds.txtMarkStudents)
        val txtRankMark = activity.findViewById<AppCompatTextView>(ViewIds.txtRankMark)
        activity.selectedTabButton(*arrayOf<AppCompatTextView>(marks, txtRankMark))
        activity.renderData(true)
    }
}
