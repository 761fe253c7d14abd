/*
 * Tests the screen listing a lesson's students against the test server. The tests cover letter
 * groups, a student row opening that student's works, the side letter bar scrolling the list, and
 * the empty, error and retry states. Each test logs in and then launches StudentListActivity with
 * the lesson and course ids as intent extras. A student row sits in two lists: the outer list
 * holds one row per letter group, and each group row holds its own inner list of students.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.ui.StudentListActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The students of a lesson. */
class StudentListTest : AppTest() {

    /** Starts the screen as the course detail's lesson list does for a teacher. */
    private fun students(courseLessonId: Int, courseId: Int) = launch(StudentListActivity::class.java,
        Intent().putExtra("courseLessonId", courseLessonId).putExtra("courseId", courseId))

    /**
     * Finds row i of the inner list (R.id.rv_content) inside the group row at position group. For
     * example, student(rv, 2, 0) is the first student of the third group, "L".
     */
    private fun student(rv: RecyclerView, group: Int, i: Int) = row(row(rv, group).findViewById(R.id.rv_content), i)

    @Test
    fun aLessonsStudentsAreGroupedAndOpenTheirWorks() {
        login()
        val screen = students(1011, 101)
        assertEquals("查看学生", screen.binding.titleBar.tvBarTitle.text.toString())
        val rv = screen.binding.rvContent
        // Lesson 1011 of course 101 yields five letter groups, and dataList keeps them in the
        // order A, C, L, W, Z.
        waitFor("groups") { rv.adapter?.itemCount == 5 }
        assertEquals(listOf("A", "C", "L", "W", "Z"), screen.dataList.map { it.group })
        val li = student(rv, 2, 0)
        assertEquals("李晓雨", li.text(R.id.tv_name))
        assertEquals(View.VISIBLE, li.findViewById<View>(R.id.v_dot).visibility)
        // 安安's report is for another lesson
        assertEquals(View.GONE, student(rv, 0, 0).findViewById<View>(R.id.tv_report_mark).visibility)
        // Tapping the student opens WorksListActivity with the same lesson id and that student's
        // userId, 2002.
        li.performClick()
        val works = follow(screen, WorksListActivity::class.java)
        assertEquals(1011, works.intent.getIntExtra("courseLessonId", -1))
        assertEquals(2002, works.intent.getIntExtra("userId", -1))

        // touching Z on the side bar shows the letter and scrolls to the end, where group Z is
        val bar = screen.binding.sideBar
        val t = SystemClock.uptimeMillis()
        // The bar is taken as 27 equal letter slots, and y = height * 25.5 / 27 lands in the
        // middle of slot 25, which the next line expects to be Z. Down time and event time are the
        // same instant.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10f, bar.height * 25.5f / 27, 0))
        assertEquals("Z", screen.binding.tvSelect.text.toString())
        assertEquals(View.VISIBLE, screen.binding.tvSelect.visibility)
        val lm = rv.layoutManager as LinearLayoutManager
        // With only five groups, Z cannot reach the top of the list. The test therefore waits for
        // the list to have moved (first visible position above 0) and for the last group, at
        // position 4, to be fully visible.
        waitFor("scrolled to Z") { lm.findFirstVisibleItemPosition() > 0 && lm.findLastCompletelyVisibleItemPosition() == 4 }
        // Lifting the finger 100 ms later hides the selected-letter overlay.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, bar.height * 25.5f / 27, 0))
        assertEquals(View.GONE, screen.binding.tvSelect.visibility)
        assertEquals(View.GONE, student(rv, 3, 0).findViewById<View>(R.id.v_dot).visibility)
    }

    @Test
    fun noStudentsAWrongLessonAndAnUnreachableServer() {
        login()
        // nobody takes course 106
        val none = students(1061, 106)
        // Lesson 1061 of course 106 has no students, so the empty-view text appears instead of a
        // list.
        waitFor("empty view") { none.binding.root.shown("暂无学生～") != null }

        // Lesson 1021 is not part of course 101, so the server refuses the request, its message
        // appears as a toast, and the screen falls back to the error view.
        val wrong = students(1021, 101)
        waitForToast("课节不属于该课程")
        waitFor("error view") { wrong.binding.root.shown("重新加载") != null }

        // With the server stopped, the load fails to the error view. After a restart, tapping
        // retry loads the five groups and the retry view is no longer found.
        server.stop()
        val screen = students(1011, 101)
        waitFor("error view") { screen.binding.root.shown("重新加载") != null }
        server.start()
        screen.binding.root.shown("重新加载")!!.performClick()
        waitFor("students") { screen.binding.rvContent.isShown && screen.binding.rvContent.adapter!!.itemCount == 5 }
        assertNull(screen.binding.root.shown("重新加载"))
    }
}
