/*
 * Searches students by phone number or name from SearchActivity and follows a result to that
 * student's courses. Results come grouped under a title, each group with its own nested list of
 * students. The tests also cover an empty keyword and a keyword that matches only another
 * teacher's student.
 */
package com.prinotia.aesthetics_teacher

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.ui.SearchActivity
import com.prinotia.aesthetics_teacher.ui.StudentCourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Searching students. */
class SearchTest : AppTest() {

    /**
     * Sets the text, then sends Enter down and up, the key the screen searches on.
     */
    private fun SearchActivity.search(word: String) {
        binding.etSearch.setText(word)
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        binding.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** The names in the result list, group by group. */
    private fun SearchActivity.names() = dataList.map { it.group to it.stuList!!.map { s -> s.nickname } }

    @Test
    fun aKeywordListsTheMatchingStudentsWhoOpenTheirCourses() {
        login()
        val search = launch(SearchActivity::class.java)
        search.search("13600000009")
        // A full phone number finds one student.
        waitFor("phone match") { search.names() == listOf("B" to listOf("白雪")) }

        search.search("陈")
        waitFor("name match") { search.names() == listOf("C" to listOf("陈晨", "陈可欣")) }
        // The group row holds the title and a nested list, so the student is read from that inner
        // RecyclerView.
        val group = row(search.binding.rvContent, 0)
        assertEquals("C", group.text(R.id.tv_title))
        val kexin = row(group.findViewById(R.id.rv_content), 1)
        assertEquals("陈可欣", kexin.text(R.id.tv_name))
        assertEquals("13600000004", kexin.text(R.id.tv_phone))
        kexin.performClick()
        // The course list gets the student's name as its title and id 2004.
        val courses = follow(search, StudentCourseListActivity::class.java)
        assertEquals("陈可欣", courses.binding.titleBar.tvBarTitle.text.toString())
        assertEquals(2004, courses.intent.getIntExtra("userId", -1))
    }

    @Test
    fun nothingToSearchAndNoMatchAreTold() {
        login()
        val search = launch(SearchActivity::class.java)
        search.search("")
        // An empty keyword shows the prompt at once, with no wait.
        assertEquals("请输入你想搜索的内容", ShadowToast.getTextOfLatestToast())

        search.search("王")
        waitFor("result") { search.binding.rvContent.adapter!!.itemCount == 1 }
        // Clearing toasts keeps waitForToast from matching an earlier message.
        ShadowToast.reset()
        // another teacher's student is no match either
        search.search("孙悦")
        waitForToast("暂无结果")
        assertEquals(0, search.binding.rvContent.adapter!!.itemCount)
        // The rows also disappear from the view, not only from the adapter.
        waitFor("list cleared") { search.binding.rvContent.childCount == 0 }
    }
}
