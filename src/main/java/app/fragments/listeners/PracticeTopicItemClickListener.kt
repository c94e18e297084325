/*
 * Opens the practice exam for a tapped row of the topic list. The section id, category id and name
 * come from the fragment's arrayListSections.
 */
package app.fragments.listeners

import android.view.View
import android.widget.AdapterView
import com.garnetia.fragments.PracticeFragment
import com.garnetia.utils.Navigations

class PracticeTopicItemClickListener(
    private val fragment: PracticeFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes arrayListSections directly, so that list must match the adapter's row
        // order; the id argument is ignored.
        Navigations.goToPracticeExamTopic(
            fragment.requireActivity(),
            fragment.arrayListSections[position].sectionId,
            fragment.arrayListSections[position].categoryId,
            fragment.arrayListSections[position].name
        )
    }
}
