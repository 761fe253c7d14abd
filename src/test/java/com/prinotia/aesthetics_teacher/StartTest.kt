/*
 * RootActivity opens login when no token is stored and MainActivity when login has stored one. In
 * either case it finishes itself.
 */
package com.prinotia.aesthetics_teacher

import com.prinotia.aesthetics_teacher.ui.LoginActivity
import com.prinotia.aesthetics_teacher.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launcher routes by the stored token. */
class StartTest : AppTest() {

    @Test
    fun withoutTokenTheLauncherOpensLogin() {
        val root = launch(RootActivity::class.java)
        follow(root, LoginActivity::class.java)
        // The launcher does not stay on the back stack.
        assertTrue(root.isFinishing)
    }

    @Test
    fun withTokenTheLauncherOpensMainWhoseTabsSwitchPages() {
        login()
        val main = follow(launch(RootActivity::class.java), MainActivity::class.java)
        // The student, mine and course tabs select pages 1, 2 and 0.
        main.binding.tvStudent.performClick()
        assertEquals(1, main.binding.vpContent.currentItem)
        main.binding.tvMine.performClick()
        assertEquals(2, main.binding.vpContent.currentItem)
        main.binding.tvCourse.performClick()
        assertEquals(0, main.binding.vpContent.currentItem)
    }
}
