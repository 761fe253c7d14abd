/*
 * Loads a student's courses from the test backend and opens one in student mode. It also covers an
 * empty list, an unknown student and a server that is down and then comes back. The screen is
 * started with the same extras the student tab and the search pass.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.ui.CourseDetailActivity
import com.prinotia.aesthetics_teacher.ui.StudentCourseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A student's courses. */
class StudentCourseTest : AppTest() {

    /** Starts the screen as the student tab and the search do. */
    private fun courses(userId: Int, name: String) = launch(StudentCourseListActivity::class.java,
        Intent().putExtra("userName", name).putExtra("userId", userId))

    /**
     * Student 2001 has three courses.
     */
    @Test
    fun aStudentsCoursesOpenInStudentMode() {
        login()
        val screen = courses(2001, "张小明")
        assertEquals("张小明", screen.binding.titleBar.tvBarTitle.text.toString())
        val rv = screen.binding.rvContent
        waitFor("courses") { rv.adapter?.itemCount == 3 }
        val first = row(rv, 0)
        assertEquals("美术体验课：色彩启蒙", first.text(R.id.tv_name))
        // The tag shows on the first course only.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_tag).visibility)
        val second = row(rv, 1)
        assertEquals("创意绘画 · 春季班", second.text(R.id.tv_name))
        val course = server.data.courses.first { it.courseId == 102 }
        // Teacher and end date share one text view, joined by a line break.
        assertEquals("主讲老师：林老师\n有效日期：${course.endDate}", second.text(R.id.tv_teach_data))
        assertEquals("¥${course.salePrice}", second.text(R.id.tv_money))
        assertEquals(View.GONE, second.findViewById<View>(R.id.tv_tag).visibility)
        assertEquals("暑期速写营", row(rv, 2).text(R.id.tv_name))

        // The detail screen gets student mode, the student's id and course 102.
        second.performClick()
        val detail = follow(screen, CourseDetailActivity::class.java)
        assertTrue(detail.intent.getBooleanExtra("isStudent", false))
        assertEquals(2001, detail.intent.getIntExtra("userId", -1))
        assertEquals(102, detail.intent.getIntExtra("courseId", -1))
        waitFor("course detail") { detail.binding.tvTitle.text.toString() == "创意绘画 · 春季班" }
    }

    @Test
    fun noCoursesAnUnknownStudentAndAnUnreachableServer() {
        login()
        // another teacher's student has no course with this teacher
        val none = courses(2011, "孙悦")
        // Student 2011 belongs to another teacher, so the list is empty and the empty view shows.
        waitFor("empty view") { none.binding.root.shown("暂无课程～") != null }
        assertEquals(0, none.binding.rvContent.adapter!!.itemCount)

        val unknown = courses(9999, "无名")
        // An unknown id brings the server's message and the reload view.
        waitForToast("学员不存在")
        waitFor("error view") { unknown.binding.root.shown("重新加载") != null }

        // With the server stopped, loading fails into the reload view.
        server.stop()
        val screen = courses(2002, "李晓雨")
        waitFor("error view") { screen.binding.root.shown("重新加载") != null }
        server.start()
        // Once the server runs again, reload fetches the two courses.
        screen.binding.root.shown("重新加载")!!.performClick()
        waitFor("courses") { screen.binding.rvContent.isShown && screen.binding.rvContent.adapter!!.itemCount == 2 }
        // After a successful reload, the error view is gone.
        assertNull(screen.binding.root.shown("重新加载"))
    }
}
