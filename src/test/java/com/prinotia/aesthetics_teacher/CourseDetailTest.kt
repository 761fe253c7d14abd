package com.prinotia.aesthetics_teacher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.prinotia.aesthetics_teacher.ui.CourseDetailActivity
import com.prinotia.aesthetics_teacher.ui.StudentListActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import com.prinotia.aesthetics_teacher.ui.fragment.CurriculumFragment
import com.prinotia.aesthetics_teacher.ui.fragment.ImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The course detail screen and its lessons, its outline and details pages. */
class CourseDetailTest : AppTest() {

    /** Opens the detail as the course list (teacher) or a student's course list (student mode) does. */
    private fun open(courseId: Int, student: Int? = null): CourseDetailActivity {
        // Teacher mode passes only courseId; student mode also passes isStudent and the student's
        // userId.
        val intent = Intent().putExtra("courseId", courseId)
        if (student != null) intent.putExtra("isStudent", true).putExtra("userId", student)
        return launch(CourseDetailActivity::class.java, intent)
    }

    /**
     * single() fails unless exactly one CurriculumFragment is attached.
     */
    private fun lessons(detail: CourseDetailActivity) =
        detail.supportFragmentManager.fragments.filterIsInstance<CurriculumFragment>().single()

    private fun waitForLessons(detail: CourseDetailActivity, count: Int): CurriculumFragment {
        // singleOrNull keeps the wait going while the fragment is not attached yet, and the count
        // check waits for the lessons request to fill the adapter.
        waitFor("lessons") { detail.supportFragmentManager.fragments.filterIsInstance<CurriculumFragment>()
            .singleOrNull()?.binding?.rvContent?.adapter?.itemCount == count }
        return lessons(detail)
    }

    /** Texts of lesson row i: name, time, code, check button. */
    private fun row(lessons: CurriculumFragment, i: Int): List<String> {
        // Idling runs pending layout and binds first; the !! fails if row i was never laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val item = lessons.binding.rvContent.findViewHolderForAdapterPosition(i)!!.itemView
        return listOf(R.id.tv_title_child, R.id.tv_date, R.id.tv_teacher_code, R.id.tv_check)
            .map { item.findViewById<TextView>(it).text.toString() }
    }

    private fun check(lessons: CurriculumFragment, i: Int) =
        lessons.binding.rvContent.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_check)

    private fun tabs(detail: CourseDetailActivity): List<TextView> {
        // TextViews are collected depth-first, so list indexes follow the on-screen tab order used
        // for clicks.
        fun texts(v: View): List<TextView> = when (v) {
            is TextView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(detail.binding.magicIndicator)
    }

    /**
     * This is null until the error view exists, which is why the wait below uses a safe call.
     */
    private fun errorRetry(detail: CourseDetailActivity) = detail.findViewById<View>(R.id.tv_retry)

    @Test
    fun aCourseShowsItsLessonsAndALessonOpensItsStudentsAndIsMarkedViewed() {
        login()
        val detail = open(101)
        val lessons = waitForLessons(detail, 3)
        assertEquals("美术体验课：色彩启蒙", detail.binding.tvTitle.text.toString())
        assertEquals("主讲老师：林老师", detail.binding.tvTeach.text.toString())
        // an experience course has no outline
        assertEquals(listOf("课表", "详情"), tabs(detail).map { it.text.toString() })
        // The cover image loads asynchronously, after the lessons.
        waitFor("cover") { detail.binding.ivCover.drawable != null }
        assertEquals(listOf("第1课 认识三原色", "2026-11-05 10:00~2026-11-05 11:00", "直播间编码：037407", "查看学生"),
            row(lessons, 0))

        check(lessons, 1).performClick()
        val students = shadowOf(detail).nextStartedActivityForResult
        assertEquals(StudentListActivity::class.java.name, students.intent.component?.className)
        assertEquals(1012, students.intent.getIntExtra("courseLessonId", 0))
        assertEquals(101, students.intent.getIntExtra("courseId", 0))
        // While the student list is open, the clicked row's button shows the theme colour.
        assertEquals(app.getColor(R.color.theme_color), check(lessons, 1).currentTextColor)
        // Even a cancelled result marks the lesson as viewed: row 1 turns white, while the
        // unclicked row 0 keeps the theme colour.
        shadowOf(detail).receiveResult(students.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getColor(R.color.white), check(lessons, 1).currentTextColor)
        assertEquals(app.getColor(R.color.theme_color), check(lessons, 0).currentTextColor)
    }

    @Test
    fun inStudentModeALessonWithWorkOpensTheStudentsWorksAndOneWithoutDoesNothing() {
        login()
        val detail = open(101, student = 2002)
        val lessons = waitForLessons(detail, 3)
        // In student mode the button text depends on whether the student handed in work for that
        // lesson.
        assertEquals("查看作业", row(lessons, 0)[3])
        assertEquals("未交作品", row(lessons, 2)[3])
        check(lessons, 2).performClick()
        // A lesson without work starts nothing.
        assertNull(shadowOf(detail).nextStartedActivity)

        check(lessons, 0).performClick()
        val works = shadowOf(detail).nextStartedActivityForResult
        assertEquals(WorksListActivity::class.java.name, works.intent.component?.className)
        assertEquals(1011, works.intent.getIntExtra("courseLessonId", 0))
        assertEquals(2002, works.intent.getIntExtra("userId", 0))
        // Returning from the works list turns the opened row's button white.
        shadowOf(detail).receiveResult(works.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getColor(R.color.white), check(lessons, 0).currentTextColor)
    }

    @Test
    fun theOutlineAndDetailsPagesLoadTheCoursesHtml() {
        login()
        val detail = open(102)
        waitForLessons(detail, 2)
        val titles = tabs(detail)
        assertEquals(listOf("课表", "大纲", "详情"), titles.map { it.text.toString() })
        // The details page wraps the course summary in a paragraph.
        val summary = server.data.courses.first { it.courseId == 102 }.summary
        for ((i, html) in listOf(1 to "<h3>课程大纲</h3><ol><li>第1课 创意绘画导入</li><li>第2课 练习与创作</li></ol>",
                                 2 to "<p>$summary</p>")) {
            titles[i].performClick()
            assertEquals(i, detail.binding.vpContent.currentItem)
            // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>.
            val page = detail.supportFragmentManager
                .findFragmentByTag("android:switcher:${detail.binding.vpContent.id}:$i") as ImageFragment
            val web = page.binding.webView.view as WebView
            waitFor("page $i loaded") { shadowOf(web).lastLoadData != null }
            val data = shadowOf(web).lastLoadData.data
            // Only the document start and the body are fixed; whatever the head holds is not
            // checked.
            assertTrue(data, data.startsWith("<!DOCTYPE html><html><head>"))
            assertTrue(data, data.endsWith("</head><body>$html</body></html>"))
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorViewWhoseRetryLoads() {
        login()
        // An unknown course id shows the server's toast and the error view.
        val wrong = open(999)
        waitForToast("课程不存在")
        assertTrue(errorRetry(wrong).isShown)

        server.stop()
        val detail = open(102)
        waitFor("error view") { errorRetry(detail)?.isShown == true }
        server.start()
        errorRetry(detail).performClick()
        waitForLessons(detail, 2)
        assertEquals("创意绘画 · 春季班", detail.binding.tvTitle.text.toString())
        // After a successful retry, the error view is hidden and the pager is shown.
        assertFalse(errorRetry(detail).isShown)
        assertTrue(detail.binding.vpContent.isShown)
    }
}
