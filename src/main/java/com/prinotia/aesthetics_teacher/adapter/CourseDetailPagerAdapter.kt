/*
 * Serves a fixed list of ready-made fragments to a ViewPager by position, bringing only the page
 * on screen to the resumed state and keeping the rest at started.
 */
package com.prinotia.aesthetics_teacher.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class CourseDetailPagerAdapter(
    fm: FragmentManager,
    private var listFragment: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }

    override fun getCount(): Int {
        return listFragment.size
    }
}
