/*
 * Shows current-affairs bookmarks in a RecyclerView: each view creation builds a new list of six
 * identical question strings, attaches a vertical LinearLayoutManager, then sets a
 * BookMarkCFAdapter over that list.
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

class BookmarksCurrentAffairsFragment : Fragment() {
    lateinit var rootView: View
    lateinit var cfArrayList: ArrayList<String>
    lateinit var cfAdapter: BookMarkCFAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView =
            inflater.inflate(R.layout.fragment_bookmark_current_affairs, container, false)
        // Rebuilt on every onCreateView, so returning to the fragment shows six entries again
        // instead of adding to a previous list.
        cfArrayList = ArrayList()
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        cfArrayList.add("Who released a book titled Vivekadeepini")
        // The layout manager is set before the adapter; activity here is the fragment's host,
        // which is non-null while onCreateView runs.
        rootView.findViewById<RecyclerView>(com.garnetia.app.R.id.bookMarkCARecyclerView).layoutManager =
            LinearLayoutManager(activity)
        cfAdapter = BookMarkCFAdapter(requireActivity(), cfArrayList)
        (rootView.findViewById<View>(com.garnetia.app.R.id.bookMarkCARecyclerView) as RecyclerView).adapter = cfAdapter

        return rootView
    }
}
