/*
 * Inflates the bookmark-video layout and keeps it in rootView as this fragment's view. No data is
 * loaded or bound here, and onDestroyView only calls the base class.
 */
package com.garnetia.fragments.bookmarks

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsVideoAdapter

class BookmarksVideosFragment : Fragment() {

    /**
     * Set on every onCreateView call. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var activity: Activity
    lateinit var currentAffairsViewAdapter: CurrentAffairsVideoAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_bookmark_video, container, false)


        return rootView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
