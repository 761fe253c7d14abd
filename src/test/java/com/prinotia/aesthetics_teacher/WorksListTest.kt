/*
 * Tests WorksListActivity for one student in one lesson. Works appear in a two-column grid and
 * open their detail. The report button's action depends on the data: several works open
 * WorksSelectActivity, one work opens ClassReportActivity directly, a stored report opens a
 * WebActivity page, no works gives a toast, and an ordinary course shows no button. The error
 * view's retry and the pull-to-refresh reload data from the server. worksList logs in and launches
 * the screen with the lesson and user ids as extras.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.ui.ClassReportActivity
import com.prinotia.aesthetics_teacher.ui.WebActivity
import com.prinotia.aesthetics_teacher.ui.WorksDetailActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import com.prinotia.aesthetics_teacher.ui.WorksSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A student's works for a lesson and the report button. */
class WorksListTest : AppTest() {

    /** Opens the works list as StudentListActivity does. */
    private fun worksList(courseLessonId: Int, userId: Int): WorksListActivity {
        login()
        return launch(WorksListActivity::class.java,
            Intent().putExtra("courseLessonId", courseLessonId).putExtra("userId", userId))
    }

    /**
     * The status text is returned only while that view exists in flContent and is shown, so
     * waitFor can compare it before the empty view has appeared.
     */
    private fun statusText(list: WorksListActivity, id: Int) =
        list.binding.flContent.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    @Test
    fun severalWorksShowInTwoColumnsAndOpenTheirDetailOrTheChooser() {
        val list = worksList(1011, 2002)
        waitFor("works") { list.binding.rvContent.adapter!!.itemCount == 3 }
        // The grid layout manager uses two columns.
        assertEquals(2, (list.binding.rvContent.layoutManager as GridLayoutManager).spanCount)
        val items = laidOutItems(list.binding.rvContent)
        assertEquals("三原色调色练习（一）", items[0].text(R.id.tv_name))
        assertEquals("【创意绘画】", items[0].text(R.id.tv_tag))
        assertEquals("彩色的大树", items[2].text(R.id.tv_name))
        waitFor("report button") { list.binding.tvReport.visibility == View.VISIBLE }
        assertEquals("生成报告", list.binding.tvReport.text.toString())

        // Tapping the second item opens the detail of the second work in the list.
        items[1].performClick()
        val detail = follow(list, WorksDetailActivity::class.java)
        assertEquals("三原色调色练习（二）", detail.binding.tvName.text.toString())

        // With three works, the report button opens WorksSelectActivity with the same lesson and
        // user ids.
        list.binding.tvReport.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(WorksSelectActivity::class.java.name, open.component?.className)
        assertEquals(1011, open.getIntExtra("courseLessonId", -1))
        assertEquals(2002, open.getIntExtra("userId", -1))
    }

    @Test
    fun oneWorkStartsTheReportWithIt() {
        // With a single work, the report starts at once: ClassReportActivity gets the Works for
        // 5001, and its params equal an AbilityReportParam built from the lesson, user and work
        // ids.
        val list = worksList(1011, 2001)
        waitFor("works") { list.binding.rvContent.adapter!!.itemCount == 1 }
        waitFor("report button") { list.binding.tvReport.visibility == View.VISIBLE }
        list.binding.tvReport.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(ClassReportActivity::class.java.name, open.component?.className)
        assertEquals(5001, (open.getSerializableExtra("works") as Works).userWorkImgId)
        assertEquals(AbilityReportParam(courseLessonId = 1011, userId = 2001, userWorkImgId = 5001),
            open.getSerializableExtra("params"))
        // Launching ClassReportActivity with the recorded intent checks that the screen can start
        // with those extras.
        launch(ClassReportActivity::class.java, open)
    }

    @Test
    fun aStoredReportIsViewedAndAnOrdinaryCourseHasNoButton() {
        // Lesson 1012 already has a report for user 2005. The button changes its text to the
        // view-report label and opens WebActivity at a testReport URL with both ids in its query.
        val list = worksList(1012, 2005)
        waitFor("view report") { list.binding.tvReport.text.toString() == "查看报告" }
        assertEquals(View.VISIBLE, list.binding.tvReport.visibility)
        list.binding.tvReport.performClick()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(WebActivity::class.java.name, open.component?.className)
        assertTrue(open.getStringExtra("loadUrl")!!.endsWith("testReport?courseLessonId=1012&userId=2005"))

        // Lesson 1021 belongs to an ordinary course. After its single work loads, settle gives the
        // report check time, and the button stays hidden.
        val ordinary = launch(WorksListActivity::class.java,
            Intent().putExtra("courseLessonId", 1021).putExtra("userId", 2004))
        waitFor("works") { ordinary.binding.rvContent.adapter!!.itemCount == 1 }
        settle()
        assertEquals(View.GONE, ordinary.binding.tvReport.visibility)
    }

    @Test
    fun noWorksShowTheEmptyViewAndTheReportSaysSo() {
        // Student 2003 has no works, so the empty text shows. The report button is still visible,
        // but tapping it only shows a toast and starts no activity.
        val list = worksList(1011, 2003)
        waitFor("empty view") { statusText(list, R.id.tv_statue_content) == "暂无作品～" }
        waitFor("report button") { list.binding.tvReport.visibility == View.VISIBLE }
        list.binding.tvReport.performClick()
        waitForToast("学员还未上传作品")
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewAndRetryAndRefreshLoad() {
        login()
        // The server is stopped before launch, so the first load ends in the retry view inside
        // flContent. Retrying after a restart shows all three works.
        server.stop()
        val list = launch(WorksListActivity::class.java,
            Intent().putExtra("courseLessonId", 1011).putExtra("userId", 2002))
        waitFor("error view") { list.binding.flContent.findViewById<View>(R.id.tv_retry)?.isShown == true }
        server.start()
        list.binding.flContent.findViewById<View>(R.id.tv_retry).performClick()
        waitFor("works") { list.binding.rvContent.isShown && list.binding.rvContent.adapter!!.itemCount == 3 }

        // Once work 5004 is removed from the server data, a refresh started with no delay brings
        // the list down to two items.
        server.data.works.removeIf { it.userWorkImgId == 5004 }
        list.binding.refreshLayout.autoRefresh(0)
        waitFor("refreshed works") { list.binding.rvContent.adapter!!.itemCount == 2 }
    }
}
