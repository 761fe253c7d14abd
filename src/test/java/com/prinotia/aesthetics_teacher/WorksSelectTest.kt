/*
 * Robolectric tests for the screen where a teacher picks which of a student's works a class report
 * is written for. The expected values come from the test server: lesson 1011 and user 2002 give
 * three works. One test reaches the chooser from the works list's report button and checks four
 * things: each item shows a select button, confirming with nothing chosen only shows a toast,
 * picking a second work clears the first, and confirming hands the choice to ClassReportActivity.
 * The other test stops the server to get the error view, then restarts it and retries.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.ui.ClassReportActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import com.prinotia.aesthetics_teacher.ui.WorksSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Choosing the work a report is written for. */
class WorksSelectTest : AppTest() {

    private fun View.selectButton() = findViewById<ImageView>(R.id.iv_select_btn)

    /** The chooser as the works list of a student with several works opens it. */
    private fun chooser(): WorksSelectActivity {
        login()
        val list = launch(WorksListActivity::class.java,
            Intent().putExtra("courseLessonId", 1011).putExtra("userId", 2002))
        waitFor("works") { list.binding.rvContent.adapter!!.itemCount == 3 }
        waitFor("report button") { list.binding.tvReport.visibility == View.VISIBLE }
        list.binding.tvReport.performClick()
        return follow(list, WorksSelectActivity::class.java)
    }

    @Test
    fun theChosenWorkStartsTheReport() {
        val select = chooser()
        waitFor("works") { select.binding.rvContent.adapter!!.itemCount == 3 }
        val items = laidOutItems(select.binding.rvContent)
        items.forEach {
            assertEquals(View.VISIBLE, it.selectButton().visibility)
            assertEquals(View.GONE, it.findViewById<View>(R.id.tv_name).visibility)
        }
        select.binding.tvEnsure.performClick()
        waitForToast("请选择作品")
        assertNull(shadowOf(select).nextStartedActivity)

        items[0].selectButton().performClick()
        // The items are looked up again after each click, so the checks use the views the list
        // shows after it rebinds rather than those captured before.
        laidOutItems(select.binding.rvContent)[1].selectButton().performClick()
        val chosen = laidOutItems(select.binding.rvContent)
        assertEquals(R.mipmap.ic_noselect, shadowOf(chosen[0].selectButton().drawable).createdFromResId)
        assertEquals(R.mipmap.ic_selected, shadowOf(chosen[1].selectButton().drawable).createdFromResId)
        select.binding.tvEnsure.performClick()
        val open = shadowOf(select).nextStartedActivity
        assertEquals(ClassReportActivity::class.java.name, open.component?.className)
        // 5003 is the userWorkImgId of the second work the server returns. The report parameters
        // combine it with the lesson 1011 and user 2002 passed in the launching intent.
        assertEquals(5003, (open.getSerializableExtra("works") as Works).userWorkImgId)
        assertEquals(AbilityReportParam(courseLessonId = 1011, userId = 2002, userWorkImgId = 5003),
            open.getSerializableExtra("params"))
        assertTrue(select.isFinishing)
        // Starting the report activity from the captured intent checks that ClassReportActivity
        // can open from exactly these extras.
        launch(ClassReportActivity::class.java, open)
    }

    @Test
    fun anUnreachableServerShowsTheErrorViewAndRetryLoads() {
        login()
        server.stop()
        val select = launch(WorksSelectActivity::class.java,
            Intent().putExtra("courseLessonId", 1011).putExtra("userId", 2002))
        val root = select.binding.root
        waitFor("error view") { root.findViewById<View>(R.id.tv_retry)?.isShown == true }
        server.start()
        root.findViewById<View>(R.id.tv_retry).performClick()
        // The wait needs the list to be shown as well as filled, so the error view must have given
        // way to the content after the retry.
        waitFor("works") { select.binding.rvContent.isShown && select.binding.rvContent.adapter!!.itemCount == 3 }
    }
}
