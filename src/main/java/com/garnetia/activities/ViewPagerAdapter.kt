package com.garnetia.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    /**
     * mFragmentList and titles are parallel lists; addFragment and deletePage change both
     * together, so one index always covers a fragment and its title.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * get fragments item
     * @param position fragments position
     * [Fragment] fragments of current position
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * get fragments count
     * [Int] number of fragments
     */
    override fun getCount(): Int {
        return mFragmentList.size
    }


    /**
     * Getting fragment title
     * @param position fragment position
     * [CharSequence] fragment title of current position
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Add fragment in the list
     * @param fragment fragment
     * @param title fragment title
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        titles.add(title)
    }

    /**
     * Remove fragment from the list
     * @param position fragment position
     */
    fun deletePage(position: Int) {
        mFragmentList.removeAt(position)
        titles.removeAt(position)
        // This triggers getItemPosition, so the pager drops the removed page.
        notifyDataSetChanged()
    }

    /**
     * get Position of fragment
     * [POSITION_NONE] to indicate that fragment should be deleted or destroy
     */
    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE for every page makes the pager rebuild all pages on
        // notifyDataSetChanged, so a deleted page is not shown again.
        return POSITION_NONE
    }
}
