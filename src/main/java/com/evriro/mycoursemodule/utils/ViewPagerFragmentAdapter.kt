/*
 * Feeds a ViewPager from two parallel lists, fragments and titles. They are added to and cleared
 * together, so index i in one matches index i in the other. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page, so clearing, refilling or retitling
 * shows up after that call.
 */
package com.evriro.mycoursemodule.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerFragmentAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    /**
     * Returns the adapter's own list, not a copy.
     */
    val mFragmentList: List<Fragment?>
        get() = fragments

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
     * pos must be below getCount, or an IndexOutOfBoundsException is thrown.
     */
    fun updateTitle(pos: Int, title: String) {
        titles[pos] = title
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
