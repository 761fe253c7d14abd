/*
 * Checks the mine tab: the teacher's name, the head image read pixel by pixel with native
 * graphics, the unread dot, and the three screens its buttons open. The second test changes read
 * flags on the server between visits to the tab. This shows that the unread state is fetched again
 * each time the tab comes back.
 */
package com.prinotia.aesthetics_teacher

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.prinotia.aesthetics_teacher.databinding.FragmentMineBinding
import com.prinotia.aesthetics_teacher.ui.EducationTransfomActivity
import com.prinotia.aesthetics_teacher.ui.MessageListActivity
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The mine tab of the main screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest : AppTest() {

    /**
     * Opens the main screen and switches to the mine tab, waiting until the fragment resumes
     * before returning its binding.
     */
    private fun mineTab(): Pair<MainActivity, FragmentMineBinding> {
        val main = launch(MainActivity::class.java)
        main.binding.tvMine.performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitFor("mine tab") { mine.isResumed }
        return main to mine.binding
    }

    /**
     * Returns the centre pixel of the head bitmap, or null while no BitmapDrawable is set.
     */
    private fun centre(iv: ImageView) = (iv.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    @Test
    fun theMineTabShowsTheTeacherAndOpensItsScreens() {
        login()
        val (main, mine) = mineTab()
        assertEquals("林老师", mine.tvUserName.text.toString())
        // the seed teacher's head is plain red (#E74C3C) on the server
        waitFor("head image") { centre(mine.ivHead) == Color.parseColor("#E74C3C") }
        waitFor("unread dot") { mine.vDot.visibility == View.VISIBLE }
        mine.ivMsg.performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the activity
        // started by the click just before it.
        assertEquals(MessageListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        mine.tvSet.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        mine.tvTransform.performClick()
        assertEquals(EducationTransfomActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theUnreadDotFollowsTheServersCountWhenTheTabComesBack() {
        login()
        // Every message is read before the tab first loads, so the dot starts hidden.
        server.data.messages.forEach { it.isread = 1 }
        val (main, mine) = mineTab()
        settle()
        assertEquals(View.GONE, mine.vDot.visibility)
        // Leaving for the course tab and coming back must query the server again, which by then
        // holds one unread message.
        main.binding.tvCourse.performClick()
        server.data.messages.first { it.teacherId == 1001 }.isread = 0
        main.binding.tvMine.performClick()
        waitFor("unread dot") { mine.vDot.visibility == View.VISIBLE }
    }
}
