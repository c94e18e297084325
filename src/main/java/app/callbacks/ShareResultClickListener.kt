/*
 * On click, shares a screenshot of the quiz analysis share layout together with a boast message.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.MyApplication
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.app.R

class ShareResultClickListener(val activity: QuizAnalysisActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        MyApplication.shareScreenShot(
            activity,
            activity.findViewById<LinearLayout>(R.id.linShareLayout),
            "Hey, I got rank " + activity.findViewById<AppCompatTextView>(R.id.txtRank).text + " in " + MyApplication.selectedCategoryName + ". You should check it out and try to beat me. \n" + MyApplication.shareMessage + MyApplication.getAppPackageName(
                activity
            ),
            activity.findViewById<ImageView>(R.id.imgLogo), activity.findViewById<AppCompatTextView>(R.id.txtViewSolutionsQuiz), false
        )
    }
}
