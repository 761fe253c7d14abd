/*
 * Drives the course tab of the main screen under Robolectric against the test server's seeded
 * courses. It checks paging, the past-courses tab, screen recreation, pull-to-refresh, the empty
 * view and the error view with retry. Helpers find the tab's CourseFragment and its pager pages by
 * the tag the fragment pager gives them. They read the rows the RecyclerView actually binds, and
 * they read the refresh footer's text to tell whether more can load. Each test logs in first and
 * then launches the main screen; some change server.data between loads so that the next request
 * sees the change.
 */
package com.prinotia.aesthetics_teacher

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prinotia.aesthetics_teacher.ui.CourseDetailActivity
import com.prinotia.aesthetics_teacher.ui.fragment.CourseFragment
import com.prinotia.aesthetics_teacher.ui.fragment.CourseListFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The course tab's current and past course lists. */
class CourseTest : AppTest() {

    /**
     * single() fails if the main screen holds no CourseFragment or holds more than one.
     */
    private fun courseTab(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single()

    /**
     * Finds a pager page by the tag the fragment pager adapter assigns, which is built from the
     * ViewPager's id and the page index; index 0 is the current courses and 1 the past courses.
     * The cast fails if that page has not been created yet.
     */
    private fun page(tab: CourseFragment, index: Int) = tab.childFragmentManager
        .findFragmentByTag("android:switcher:${tab.binding.vpContent.id}:$index") as CourseListFragment

    /** The course names the list shows, row by row. */
    private fun names(page: CourseListFragment): List<String> {
        val rv = page.binding.rvContent
        shadowOf(Looper.getMainLooper()).idle()
        // Only laid-out rows have a view holder, so each position is scrolled to and the looper
        // idled before its holder is read; with 12 rows every row is bound in turn.
        return (0 until rv.adapter!!.itemCount).map { i ->
            rv.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }.also {
            // Scrolling back to the top lets later lookups of positions 0 and 1 still find their
            // holders.
            rv.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper with the clock moving (the refresh layout animates) until condition holds. */
    private fun waitAnimated(what: String, condition: () -> Boolean) {
        // The wait gives up after 10 s of wall-clock time. Each round moves the looper clock on by
        // 50 ms and sleeps 10 ms of real time, so that work on other threads can post back.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Courses 101 to 112, in id order, are the twelve current courses: the first page is expected
     * to hold the first ten and the second page the remaining two.
     */
    private fun current() = (101..112).map { id -> server.data.courses.first { it.courseId == id }.courseName }

    /** The footer's text, which tells whether more can be loaded. */
    private fun footer(page: CourseListFragment) =
        (page.binding.refreshLayout.refreshFooter!!.view as ViewGroup).let { f ->
            (0 until f.childCount).map { f.getChildAt(it) }.filterIsInstance<TextView>().first().text.toString()
        }

    /**
     * This is the "nothing more" text of the SmartRefreshLayout classic footer; footer text equal
     * to it means the last page was reached.
     */
    private val noMore get() = app.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)

    /**
     * Searches depth-first for the first TextView whose text equals text, and returns null if
     * there is none.
     */
    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun currentCoursesPageToTheEndPastCoursesAreTheOtherTabAndACourseOpensItsDetail() {
        login()
        val main = launch(MainActivity::class.java)
        val tab = courseTab(main)
        val first = page(tab, 0)
        // The first page holds 10 of the 12 courses, so the footer must still offer more.
        waitFor("first page") { first.binding.rvContent.adapter?.itemCount == 10 }
        assertEquals(current().take(10), names(first))
        assertNotEquals(noMore, footer(first))
        // only the experience course carries the tag
        val tag = { i: Int -> first.binding.rvContent.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_tag) }
        assertTrue(tag(0).isShown)
        assertFalse(tag(1).isShown)
        // The footer switching to noMore shows both that rows 11 and 12 arrived and that paging
        // stopped.
        first.binding.refreshLayout.autoLoadMore()
        waitAnimated("last page") { footer(first) == noMore }
        assertEquals(current(), names(first))

        // Finds the past-courses title inside the indicator by its text; clicking it must switch
        // the pager to page 1 and give the title the selected colour.
        val pastTitle = withText(tab.binding.magicIndicator, "往期课程") as TextView
        pastTitle.performClick()
        assertEquals(1, tab.binding.vpContent.currentItem)
        assertEquals(Color.parseColor("#07715C"), pastTitle.currentTextColor)
        val past = page(tab, 1)
        waitFor("past courses") { past.binding.rvContent.adapter?.itemCount == 3 }
        assertEquals(listOf("暑期速写营", "春季色彩班", "少儿书法启蒙"), names(past))
        // Switching the pager back to page 0 must return the past title to the unselected colour.
        tab.binding.vpContent.currentItem = 0
        assertEquals(Color.parseColor("#333333"), pastTitle.currentTextColor)

        // Row 1 opens the detail screen for that course, whose title is then loaded from the
        // server.
        first.binding.rvContent.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = follow(main, CourseDetailActivity::class.java)
        waitFor("course detail") { detail.binding.tvTitle.text == "创意绘画 · 春季班" }
    }

    @Test
    fun pastCoursesStayPastWhenTheSystemRecreatesTheScreen() {
        login()
        // recreate() destroys and rebuilds the activity as a configuration change would, so the
        // tab found next is the rebuilt one; its past page must still load the past list.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.recreate()
        val tab = courseTab(controller.get())
        tab.binding.vpContent.currentItem = 1
        val past = page(tab, 1)
        waitFor("past courses") { past.binding.rvContent.adapter?.itemCount == 3 }
        assertEquals(listOf("暑期速写营", "春季色彩班", "少儿书法启蒙"), names(past))
        // Closing the controller takes the activity through to destroyed.
        controller.close()
    }

    @Test
    fun pullToRefreshReloadsTheFirstPage() {
        login()
        val page = page(courseTab(launch(MainActivity::class.java)), 0)
        waitFor("first page") { page.binding.rvContent.adapter?.itemCount == 10 }
        page.binding.refreshLayout.autoLoadMore()
        waitAnimated("last page") { footer(page) == noMore }
        val names = current()
        // Deleting 102 and 103 leaves 10 courses, so the refreshed first page is 101 under its new
        // name followed by 104 to 112, which is names.drop(3): 1 + 9 = 10 rows.
        synchronized(server) {
            server.data.courses.removeIf { it.courseId == 102 || it.courseId == 103 }
            server.data.courses.first { it.courseId == 101 }.courseName = "色彩启蒙（新）"
        }
        // autoRefresh reloads page one and replaces the twelve rows loaded earlier.
        page.binding.refreshLayout.autoRefresh()
        waitAnimated("refreshed") { page.binding.rvContent.adapter!!.itemCount == 10 }
        assertEquals(listOf("色彩启蒙（新）") + names.drop(3), names(page))
        // With exactly 10 courses left the first page is all of them, so the footer reports that
        // nothing more can load.
        waitAnimated("no more") { footer(page) == noMore }
    }

    @Test
    fun aTeacherWithoutCoursesSeesTheLoadingThenTheEmptyView() {
        login()
        // Removing teacher 1001's published courses makes the current list come back with no rows.
        server.data.courses.removeIf { it.teacherId == 1001 && it.ispublish == 1 }
        // while the stand-in holds the answer back the list shows the loading view
        val page = synchronized(server) {
            page(courseTab(launch(MainActivity::class.java)), 0).also { page ->
                waitFor("loading view") { page.view?.findViewById<View>(R.id.avi)?.isShown == true }
            }
        }
        // With no rows the page shows the status text in place of the list.
        waitFor("empty view") { page.view?.findViewById<View>(R.id.tv_statue_content)?.isShown == true }
        assertEquals("暂无课程～", page.requireView().findViewById<TextView>(R.id.tv_statue_content).text.toString())
        assertFalse(page.binding.rvContent.isShown)
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewWhoseRetryLoads() {
        login()
        // With the server stopped the first load fails, which must show a toast and the retry
        // view.
        server.stop()
        val page = page(courseTab(launch(MainActivity::class.java)), 0)
        waitFor("error view") { page.view?.findViewById<View>(R.id.tv_retry)?.isShown == true }
        assertTrue(ShadowToast.shownToastCount() > 0)
        server.start()
        // A retry after the restart must load the first 10 rows and hide the error view.
        page.requireView().findViewById<View>(R.id.tv_retry).performClick()
        waitFor("first page") { page.binding.rvContent.adapter?.itemCount == 10 }
        assertTrue(page.binding.rvContent.isShown)
        assertFalse(page.requireView().findViewById<View>(R.id.tv_retry).isShown)

        // a failed load-more keeps the list and asks for the same page next time
        server.stop()
        page.binding.refreshLayout.autoLoadMore()
        // The second toast of the test marks the failed load-more, and state None means the footer
        // has finished animating.
        waitAnimated("failed load-more") { ShadowToast.shownToastCount() == 2 && page.binding.refreshLayout.state == RefreshState.None }
        assertTrue(page.binding.rvContent.isShown)
        server.start()
        page.binding.refreshLayout.autoLoadMore()
        waitAnimated("second page") { footer(page) == noMore }
        // The names must equal all twelve in order, which shows that page two came exactly once,
        // with no row repeated or skipped.
        assertEquals(current(), names(page))
    }
}
