/*
 * Opens the videos for the category at the clicked position in the fragment's stored category
 * list, choosing a screen by whether that category has subcategories.
 */
package app.fragments.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.garnetia.R
import com.garnetia.fragments.VideosFragment
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref

class VideoCategoryItemClickListener(val fragment: VideosFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        val categorySlug = fragment.arrayListVideoCategory[i].videoCategorySlug
        val categoryTitle = fragment.arrayListVideoCategory[i].videocategoryName
        val categoryId = fragment.arrayListVideoCategory[i].categoryId
        val arrayListSubCat = fragment.arrayListVideoCategory[i].subCatList
        // The internet check is skipped when the boolean preference video_category_id plus the id
        // is true, for example key video_category_id7 for id 7. Otherwise, being offline shows a
        // toast and stops the click.
        if (!SharePref.getSharedPreferennceBooleanValue("video_category_id" + categoryId)) {
            if (!ConnectionDetector.isConnectingToInternet(fragment.activity!!)) {
                Toast.makeText(fragment.activity, fragment.getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // A category with at least one subcategory goes to the subcategory screen with that list.
        // Any other category, including one whose subCatList is null, opens the category video
        // screen with an empty last argument.
        if (arrayListSubCat != null && arrayListSubCat.size > 0) {
            fragment.activity?.let {
                Navigations.goToSubCatVideosActivity(it, categorySlug, categoryTitle, categoryId, arrayListSubCat)
            }
        } else {
            fragment.activity?.let {
                Navigations.goToCategoryVideoActivity(it, categorySlug, categoryTitle, categoryId, "")
            }
        }
    }
}
