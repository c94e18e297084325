/*
 * Keeps pages and their titles in two parallel lists; addFragment and clearFragments keep them the
 * same length, so a position indexes the same page in both.
 */
package com.garnetia.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class QuestionsViewPagerAdapter(var fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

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


    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]

    /**
     * Replaces only the stored title, and pos must lie between 0 and getCount() minus 1 or the
     * list throws.
     */
    fun updateTitle(pos: Int, title: String) {
        titles[pos] = title
    }
}
