package com.prinotia.aesthetics_teacher

import android.os.Looper
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import com.prinotia.aesthetics_teacher.ui.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun withoutTokenTheLauncherOpensLogin() {
        RepositoryManger.shareManger.cleanData()
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(root).nextStartedActivity.component?.className)
        assertTrue(root.isFinishing)
    }

    @Test
    fun withTokenTheLauncherOpensMainWhoseTabsSwitchPages() {
        RepositoryManger.shareManger.setToken("token")
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val next = shadowOf(root).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.tvStudent.performClick()
        assertEquals(1, main.binding.vpContent.currentItem)
        main.binding.tvMine.performClick()
        assertEquals(2, main.binding.vpContent.currentItem)
        main.binding.tvCourse.performClick()
        assertEquals(0, main.binding.vpContent.currentItem)
    }
}
