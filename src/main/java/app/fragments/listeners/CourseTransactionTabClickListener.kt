/*
 * Opens the course transactions screen from the drawer and then marks that tab as selected.
 */
package app.fragments.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.app.R
import com.garnetia.fragments.NavigationDrawerFragment
import com.evriro.mycoursemodule.CourseModule

class CourseTransactionTabClickListener(
    private val fragment: NavigationDrawerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // There is no login check here, and the drawer is not closed, unlike the gated drawer
        // tabs. The module call comes first and the highlight follows.
        CourseModule.goToMyTransactions(fragment.activity)
        // All four views are looked up from rootView on every click, so rootView must be set
        // before the first tap.
        val iconCourseTranSactionIv = fragment.rootView.findViewById<ImageView>(R.id.iconCourseTransaction)
        val linCourseTransaction = fragment.rootView.findViewById<LinearLayout>(R.id.linCourseTransaction)
        val courseStrip = fragment.rootView.findViewById<View>(R.id.courseStrip)
        val courseTransactionTv = fragment.rootView.findViewById<AppCompatTextView>(R.id.courseTransactionTv)
        fragment.makeTabSelected(
            iconCourseTranSactionIv,
            linCourseTransaction,
            courseStrip,
            courseTransactionTv
        )
    }
}
