/*
 * Holds an ordered list of fragments and a matching list of tab titles for a ViewPager, where
 * index i of each list belongs to the same page.
 */
package com.garnetia.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BookmarkViewPagerAdapter(var fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun clearFragments() {
        fragments.clear()
        titles.clear()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Replaces the title at pos in place, and pos must be within 0 until the current page count or
     * set throws.
     */
    fun updateTitle(pos: Int,title:String)
    {
        titles.set(pos,title)
    }
}
