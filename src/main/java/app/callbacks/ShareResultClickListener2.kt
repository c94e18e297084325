/*
 * Click handler that builds a share message from the rank shown in txtRank, the selected category
 * name, the app's share message and package name. It then passes the message with the share
 * layout, logo and solutions text view to MyApplication.shareScreenShot.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.garnetia.MyApplication
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.app.R as AppR

class ShareResultClickListener2(val activity: QuizAnalysisActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // The rank is read from the view at click time, so it reflects whatever text is shown
        // then.
        val text = "Hey, I got rank " + activity.findViewById<AppCompatTextView>(AppR.id.txtRank)
            .text + " in " + MyApplication.selectedCategoryName + ". You should check it out and try to beat me. \n" +
                MyApplication.shareMessage + MyApplication.getAppPackageName(activity)
        MyApplication.shareScreenShot(
            activity,
            activity.findViewById<LinearLayout>(AppR.id.linShareLayout), text,
            activity.findViewById<ImageView>(AppR.id.imgLogo),
            activity.findViewById<AppCompatTextView>(AppR.id.txtViewSolutionsQuiz), true
        )
    }
}
