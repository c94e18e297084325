/*
 * Reads _data.category from each emitted JSON object and keeps it and its first section on the
 * fragment. It then shows that section's name as the topic of the day and reveals the topic
 * layout.
 */
package app.fragments.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnetia.app.R
import com.garnetia.fragments.PracticeFragment
import org.json.JSONObject

class PracticeTopicObserver<T : Any>(val fragment: PracticeFragment) : Observer<T> {

    override fun onChanged(o: T?) {
        val json = o as JSONObject
        fragment.categoryObject = json.getJSONObject("_data").getJSONObject("category")
        val sectionsArray = fragment.categoryObject.getJSONArray("sections")
        // Only index 0 is read; an empty sections array makes getJSONObject throw a JSONException.
        fragment.sectionObject = sectionsArray.getJSONObject(0)
        val topicOftheDayTv = fragment.rootView.findViewById<TextView>(R.id.topicOftheDayTv)
        topicOftheDayTv.text = fragment.sectionObject.getString("name")
        val topicOftheDayLayout = fragment.rootView.findViewById<LinearLayout>(R.id.topicOftheDayLayout)
        topicOftheDayLayout.visibility = View.VISIBLE
    }
}
