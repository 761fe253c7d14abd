/*
 * Tests the student tab of MainActivity against the test server. The tests cover letter groups
 * with nested student rows, the side letter bar, opening a student's courses and the search
 * screen, the offline error view with retry, and pull-to-refresh picking up edited or emptied
 * server data. studentTab opens the tab and hands back its resumed StudentFragment, touch presses
 * one letter slot of the side bar, and pull triggers a refresh and runs the main looper until the
 * refresh can finish.
 */
package com.prinotia.aesthetics_teacher

import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.ui.SearchActivity
import com.prinotia.aesthetics_teacher.ui.StudentCourseListActivity
import com.prinotia.aesthetics_teacher.ui.fragment.StudentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The student tab. */
class StudentTabTest : AppTest() {

    /**
     * The test waits for a resumed StudentFragment because the tab click only starts the fragment
     * change. Without the wait, filterIsInstance could return an empty list and first() would
     * throw.
     */
    private fun studentTab(): StudentFragment {
        val main = launch(MainActivity::class.java)
        main.binding.tvStudent.performClick()
        waitFor("student tab") { main.supportFragmentManager.fragments.any { it is StudentFragment && it.isResumed } }
        return main.supportFragmentManager.fragments.filterIsInstance<StudentFragment>().first()
    }

    /**
     * The bar is split into 27 equal slots, and letterIndex + 0.5 aims at a slot's middle. On a
     * 540 px bar, index 25 gives y = 540 * 25.5 / 27 = 510, which is the Z slot; index 3 is D.
     */
    private fun touch(bar: View, action: Int, letterIndex: Int) {
        val t = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, bar.height * (letterIndex + 0.5f) / 27, 0))
    }

    /** Pulls the list down as far as a refresh, letting the refresh animation run. */
    private fun pull(tab: StudentFragment) {
        tab.binding.refreshLayout.autoRefresh()
        // Thirty 100 ms steps move the main looper's clock ahead by 3 s in total, giving the
        // refresh animation and the reload time to run.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    @Test
    fun studentsAreGroupedByLetterAndOpenTheirCourses() {
        login()
        val tab = studentTab()
        val rv = tab.binding.rvContent
        // The tab shows eight groups, and "#" comes after all the letters.
        waitFor("groups") { rv.adapter?.itemCount == 8 }
        assertEquals(listOf("A", "B", "C", "H", "L", "W", "Z", "#"), tab.dataList.map { it.group })
        val a = row(rv, 0)
        assertEquals("A", a.text(R.id.tv_title))
        val anan = row(a.findViewById(R.id.rv_content), 0)
        assertEquals("安安", anan.text(R.id.tv_name))
        assertEquals("13600000005", anan.text(R.id.tv_phone))
        assertEquals(View.VISIBLE, anan.findViewById<View>(R.id.v_dot).visibility)
        // The first student in group A shows both the dot and the report mark, while the first
        // student in group B shows neither.
        assertEquals(View.VISIBLE, anan.findViewById<View>(R.id.tv_report_mark).visibility)
        val baixue = row(row(rv, 1).findViewById(R.id.rv_content), 0)
        assertEquals("白雪", baixue.text(R.id.tv_name))
        assertEquals(View.GONE, baixue.findViewById<View>(R.id.v_dot).visibility)
        assertEquals(View.GONE, baixue.findViewById<View>(R.id.tv_report_mark).visibility)

        // touching Z on the side bar shows the letter and brings group Z to the top
        val bar = tab.binding.sideBar
        touch(bar, MotionEvent.ACTION_MOVE, 25)
        assertEquals("Z", tab.binding.tvSelect.text.toString())
        assertEquals(View.VISIBLE, tab.binding.tvSelect.visibility)
        // With eight groups, Z at position 6 can reach the top, so the test checks for an exact
        // first visible position.
        waitFor("scrolled to Z") { (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 6 }
        touch(bar, MotionEvent.ACTION_UP, 25)
        assertEquals(View.GONE, tab.binding.tvSelect.visibility)
        // a letter without a group leaves the list where it is
        touch(bar, MotionEvent.ACTION_MOVE, 3)
        // D has no group, so the overlay still shows the letter, but after settling the first
        // visible position is still 6.
        assertEquals("D", tab.binding.tvSelect.text.toString())
        settle(200)
        assertEquals(6, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        touch(bar, MotionEvent.ACTION_UP, 3)

        val zhao = row(row(rv, 6).findViewById(R.id.rv_content), 1)
        assertEquals("赵子涵", zhao.text(R.id.tv_name))
        // Tapping this student opens StudentCourseListActivity, titled with the student's name and
        // carrying userId 2006.
        zhao.performClick()
        val courses = follow(tab.requireActivity(), StudentCourseListActivity::class.java)
        assertEquals("赵子涵", courses.binding.titleBar.tvBarTitle.text.toString())
        assertEquals(2006, courses.intent.getIntExtra("userId", -1))

        // Tapping the tab's title opens SearchActivity.
        tab.binding.tvTitle.performClick()
        follow(tab.requireActivity(), SearchActivity::class.java)
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewAndRetryLoads() {
        login()
        server.stop()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        val tab = studentTab()
        waitForToast("当前网络不可用，请检查你的网络设置")
        val root = tab.requireView()
        waitFor("error view") { root.shown("重新加载") != null }
        // The student list stays hidden while the error view is up.
        assertFalse(tab.binding.rvContent.isShown)

        // Retry is tapped only after both the network info and the server are back, and it then
        // loads all eight groups.
        network.setActiveNetworkInfo(online)
        server.start()
        root.shown("重新加载")!!.performClick()
        waitFor("students") { tab.binding.rvContent.isShown && tab.binding.rvContent.adapter?.itemCount == 8 }
        assertEquals(null, root.shown("重新加载"))
    }

    @Test
    fun pullingDownReloadsTheStudentsAndShowsWhenThereAreNone() {
        login()
        val tab = studentTab()
        val rv = tab.binding.rvContent
        waitFor("groups") { rv.adapter?.itemCount == 8 }
        // The test edits the server's seed data in place: user 2005 becomes the first name in
        // group A. The new name appearing after the pull shows that the refresh fetches the list
        // again.
        server.data.students.first { it.userId == 2005 }.nickname = "安琪"
        pull(tab)
        waitFor("renamed") { row(row(rv, 0).findViewById(R.id.rv_content), 0).text(R.id.tv_name) == "安琪" }

        // With every student removed on the server, a pull shows the empty view and leaves the
        // adapter with no items.
        server.data.students.clear()
        pull(tab)
        waitFor("empty view") { tab.requireView().shown("暂无学生～") != null }
        assertEquals(0, rv.adapter!!.itemCount)
    }
}
