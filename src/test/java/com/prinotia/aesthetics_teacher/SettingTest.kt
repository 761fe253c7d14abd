/*
 * Opens SettingActivity from the mine tab of MainActivity, then checks the version label, the
 * unread dot, the screens each row opens, the version check and logging out. settings walks the
 * tabs, and opens reads which activity a click started. Setting server.latestVersion and the
 * messages' isread flags decides what the version check and the dot show.
 */
package com.prinotia.aesthetics_teacher

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import backend.Seed
import cn.jpush.android.api.JPushInterface
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import com.prinotia.aesthetics_teacher.ui.MessageListActivity
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import com.prinotia.aesthetics_teacher.ui.UpdatePwActivity
import com.prinotia.aesthetics_teacher.ui.UpdateUserInfoActivity
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import com.prinotia.aesthetics_teacher.wigth.VersionUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The settings screen, opened from the mine tab. */
class SettingTest : AppTest() {

    /**
     * Switches to the mine tab and waits for its fragment to resume before using its binding.
     */
    private fun settings(main: MainActivity = launch(MainActivity::class.java)): SettingActivity {
        main.binding.tvMine.performClick()
        // single() fails the test when there is no MineFragment or more than one.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        waitFor("mine tab") { mine.isResumed }
        mine.binding.tvSet.performClick()
        return follow(main, SettingActivity::class.java)
    }

    /**
     * nextStartedActivity consumes the intent, so each call reports only what its own click
     * started.
     */
    private fun opens(setting: SettingActivity, view: View) =
        view.performClick().let { shadowOf(setting).nextStartedActivity.component?.className }

    @Test
    fun settingsShowTheVersionUnreadDotAndOpenTheirScreens() {
        login()
        val setting = settings()
        assertEquals("V1.2.0", setting.binding.tvVersion.text.toString())
        // At least one seeded message is unread, so the dot appears.
        waitFor("unread dot") { setting.binding.vDots.visibility == View.VISIBLE }
        assertEquals(UpdateUserInfoActivity::class.java.name, opens(setting, setting.binding.tvFixHead))
        assertEquals(UpdatePwActivity::class.java.name, opens(setting, setting.binding.tvUpdatePw))
        assertEquals(MessageListActivity::class.java.name, opens(setting, setting.binding.tvMessage))

        // the seed's release is the installed 1.2.0
        setting.binding.rlVersion.performClick()
        // The server's release equals the installed version, so only a message appears and no
        // update dialog.
        waitForToast("已是最新版本")
        assertFalse(ShadowDialog.getLatestDialog() is VersionUpdateDialog)

        server.latestVersion = Seed.Version().apply {
            version = "1.3.0"; url = "http://127.0.0.1/teacher.apk"; remark = "新功能"
        }
        // Clearing earlier dialogs makes getLatestDialog return only what this click shows.
        ShadowDialog.reset()
        setting.binding.rlVersion.performClick()
        waitFor("update dialog") { ShadowDialog.getLatestDialog() is VersionUpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as VersionUpdateDialog
        assertTrue(dialog.isShowing)
        // The dialog shows the newer version.
        assertEquals("1.3.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun noUnreadMessagesNoDotAndNoReleaseShowsTheServersMessage() {
        login()
        // Every message is marked read and there is no release.
        server.data.messages.forEach { it.isread = 1 }
        server.latestVersion = null
        val setting = settings()
        // Lets pending work finish, so the hidden dot reflects loaded data.
        settle()
        assertEquals(View.GONE, setting.binding.vDots.visibility)
        setting.binding.rlVersion.performClick()
        waitForToast("暂无版本信息")
    }

    @Test
    fun logOutAfterConfirmingEndsTheSessionAndLeavesOnlyLogin() {
        login()
        JPushInterface.setAlias(app, 17, RepositoryManger.shareManger.getPhoneNum())
        val main = launch(MainActivity::class.java)
        val setting = settings(main)
        setting.binding.tvOutLogin.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定退出吗？", shadowOf(confirm).message.toString())
        // In this dialog the negative button confirms.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("session cleared") { RepositoryManger.shareManger.getToken().isEmpty() }
        // The token is revoked on the server as well as cleared on the device.
        assertFalse(server.tokens.containsKey("test-token"))
        assertNull(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null))
        assertEquals("", RepositoryManger.shareManger.getPhoneNum())
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
        assertTrue(setting.isFinishing)
        // Both screens finish, so only login remains.
        assertTrue(main.isFinishing)
    }
}
