/*
 * Sends JPushMessageReceiver broadcasts into the app. The tests check that only an opened
 * notification starts the message list, in a new task. They also check that app start sets the
 * push alias to the stored phone only when a user is logged in.
 */
package com.prinotia.aesthetics_teacher

import android.content.Context
import android.content.Intent
import cn.jpush.android.service.JPushMessageReceiver
import com.prinotia.aesthetics_teacher.ui.MessageListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Push notifications and the push alias. */
class PushTest : AppTest() {

    private fun alias() = app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null)

    /**
     * Builds a broadcast limited to the app's package, carrying a type, a title and content; the
     * type decides what the receiver does.
     */
    private fun push(type: String) = app.sendBroadcast(
        Intent(JPushMessageReceiver.ACTION).addCategory(app.packageName).setPackage(app.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_TYPE, type)
            .putExtra(JPushMessageReceiver.EXTRA_TITLE, "作品提交提醒")
            .putExtra(JPushMessageReceiver.EXTRA_CONTENT, "学员提交了新作品")
    )

    @Test
    fun openingANotificationOpensTheMessageList() {
        login()
        push(JPushMessageReceiver.TYPE_ARRIVED)
        // An arrived notification must start nothing.
        settle(200)
        assertNull(shadowOf(app).peekNextStartedActivity())
        push(JPushMessageReceiver.TYPE_OPENED)
        waitFor("message list") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MessageListActivity::class.java.name, started.component?.className)
        // The start comes from the application rather than an activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val list = launch(MessageListActivity::class.java, started)
        waitFor("messages") { list.dataList.size == 10 }
    }

    @Test
    fun theStoredPhoneIsTheAliasWhenTheAppStartsLoggedIn() {
        // commit writes synchronously, so the next onCreate is sure to find no alias.
        app.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().remove("alias").commit()
        // Running onCreate again repeats app start; while logged out, no alias may be set.
        app.onCreate()
        settle(200)
        assertNull(alias())
        login()
        app.onCreate()
        settle(200)
        assertEquals("13800000000", alias())
    }
}
