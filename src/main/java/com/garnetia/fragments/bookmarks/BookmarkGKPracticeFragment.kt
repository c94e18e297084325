/*
 * Shows a list of GK practice bookmarks in a RecyclerView. Each time the view is created it builds
 * a new list of six identical question strings, gives the RecyclerView a vertical
 * LinearLayoutManager and then a BookMarkCFAdapter over that list.
 */
package com.garnetia.fragments.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.R
import com.garnetia.adapters.BookMarkCFAdapter

class BookmarkGKPracticeFragment : Fragment() {
    lateinit var rootView: View
    lateinit var cfArrayList: ArrayList<String>
    lateinit var cfAdapter: BookMarkCFAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_bookmark_gk, container, false)
        // A fresh list per call, so recreating the view starts again from six entries rather than
        // appending to earlier ones.
        cfArrayList = ArrayList()
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        rootView.findViewById<RecyclerView>(com.garnetia.app.R.id.gkBookmarkRecyclerView).layoutManager =
            LinearLayoutManager(activity)
        // requireActivity throws IllegalStateException if the fragment is not attached; while
        // onCreateView runs it is attached.
        cfAdapter = BookMarkCFAdapter(requireActivity(), cfArrayList)
        (rootView.findViewById<View>(com.garnetia.app.R.id.gkBookmarkRecyclerView) as RecyclerView).adapter = cfAdapter
        return rootView
    }
}
