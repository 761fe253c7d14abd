/*
 * Supplies two CourseListFragment pages to a ViewPager, passing false for page 0 and true for page
 * 1; only the visible page is resumed.
 */
package com.prinotia.aesthetics_teacher.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prinotia.aesthetics_teacher.ui.fragment.CourseListFragment

@Suppress("SpellCheckingInspection")
class CourseListVPAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gets the true variant.
        if (position == 0) return CourseListFragment(false)
        return CourseListFragment(true)
    }

    override fun getCount(): Int = 2
}
