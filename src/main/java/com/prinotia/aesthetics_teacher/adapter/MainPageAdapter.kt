/*
 * Supplies three pages to a ViewPager: CourseFragment at position 0, StudentFragment at 1 and
 * MineFragment otherwise. Only the visible page is resumed.
 */
package com.prinotia.aesthetics_teacher.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prinotia.aesthetics_teacher.ui.fragment.CourseFragment
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import com.prinotia.aesthetics_teacher.ui.fragment.StudentFragment

@Suppress("SpellCheckingInspection")
class MainPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when(position){
            0 -> CourseFragment()
            1 -> StudentFragment()
            else -> MineFragment()
        }
    }

    override fun getCount(): Int = 3
}
