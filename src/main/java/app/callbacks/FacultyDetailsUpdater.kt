/*
 * A Runnable that first stops the shared progress dialog and then either fills or hides the
 * faculty section of a VideoDetailsActivity. The name and designation are set directly, the
 * description goes through MyApplication.setReadMore, and the photo is loaded with Glide from a
 * stored path prefix joined to the faculty's image name.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.app.R.id as ViewIds
import com.garnetia.models.FacultyModel
import com.garnetia.utils.SharePref
import com.makeramen.roundedimageview.RoundedImageView

/** Shows the faculty details, or hides them when there is no faculty. */
class FacultyDetailsUpdater(
    private val activity: VideoDetailsActivity,
    private val faculty: FacultyModel?,
) : Runnable {
    override fun run() {
        // Called before the branch, so the dialog closes whether or not a faculty is present.
        MyApplication.dialogStop()
        if (faculty != null) {
            activity.findViewById<LinearLayout>(ViewIds.linFacultyDetail).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(ViewIds.txtFacultyName)
                .setText(faculty.firstName + " " + faculty.lastName)
            activity.findViewById<AppCompatTextView>(ViewIds.txtFacultyTopic)
                .setText(faculty.designation)
            val mTextView = activity.findViewById<AppCompatTextView>(ViewIds.txtDescription)
            MyApplication.setReadMore(activity, mTextView, faculty.about)
            // The literal string "null" counts as missing too; in either case the image view is
            // not touched and keeps whatever it showed before.
            if (faculty.image != null && faculty.image != "null") {
                val url =
                    SharePref.getSharePreferenceStringValue("faculty_image_path") + faculty.image
                Log.d("FACULYIMAGEURL", url)
                Glide.with(activity).load(url)
                    .placeholder(R.drawable.man)
                    .into(activity.findViewById<RoundedImageView>(ViewIds.imgFaculty))
            }
        } else {
            activity.findViewById<LinearLayout>(ViewIds.linFacultyDetail).visibility = View.GONE
        }
    }
}
