/*
 * Checks that a request refused as unauthorised clears the stored token and phone number, removes
 * the push alias and sends the user back to login.
 */
package com.prinotia.aesthetics_teacher

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A request the server refuses as unauthorised ends the session. */
class SessionTest : AppTest() {

    @Test
    fun aTokenTheServerDoesNotKnowLeadsBackToLogin() {
        login()
        // Sets an alias first, so the final assertion shows that it was removed.
        JPushInterface.setAlias(app, 17, RepositoryManger.shareManger.getPhoneNum())
        // With no known tokens, the server refuses the session's token.
        server.tokens.clear()
        val main = launch(MainActivity::class.java)
        waitFor("session cleared") { RepositoryManger.shareManger.getToken().isEmpty() }
        waitForToast("身份失效，请重新登录")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // Main finishes, so going back does not return to the expired session.
        assertTrue(main.isFinishing)
        assertEquals("", RepositoryManger.shareManger.getPhoneNum())
        assertNull(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null))
    }
}
