/*
 * Logs in through LoginActivity's phone and password fields against the test server. A good login
 * stores the token, the profile and the push alias and then opens the main screen. Each failed
 * rule shows its toast and leaves the user on the screen. The login button's text also keeps its
 * size under a larger system font.
 */
package com.prinotia.aesthetics_teacher

import android.content.Context
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logging in with phone and password. */
class LoginTest : AppTest() {

    /**
     * Fills both fields and taps login. The result arrives later, so callers wait for a toast or a
     * started activity.
     */
    private fun submit(login: LoginActivity, phone: String, password: String) {
        login.binding.etPhone.setText(phone)
        login.binding.etPw.setText(password)
        login.binding.tvLogin.performClick()
    }

    @Test
    fun goodCredentialsStoreTheProfileAndPushAliasAndOpenMain() {
        val login = launch(LoginActivity::class.java)
        submit(login, "13800000000", "abc123")
        waitFor("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        follow(login, MainActivity::class.java)
        val share = RepositoryManger.shareManger
        // The stored token must be one the server issued, and it must map to teacher 1001.
        assertEquals(1001, server.tokens[share.getToken()])
        assertEquals("1001", share.getUserId())
        assertEquals("13800000000", share.getPhoneNum())
        assertEquals(server.data.teachers[0].stageName, share.getNickName())
        // The head path from the server is stored as a full URL on the server's local port.
        assertEquals("http://127.0.0.1:${server.port()}/msmxTeacher${server.data.teachers[0].headImg}", share.getImageHead())
        assertEquals("13800000000", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null))
        assertTrue(login.isFinishing)
    }

    @Test
    @Config(fontScale = 1.5f)
    fun aLargerSystemFontLeavesTheAppsTextAtItsOwnSize() {
        val login = launch(LoginActivity::class.java)
        // 16 × density is 16dp, so the 1.5 font scale is ignored; a scaled size would give 24 ×
        // density.
        assertEquals(16 * login.resources.displayMetrics.density, login.binding.tvLogin.textSize, 0.01f)
    }

    @Test
    fun eachRuleShowsItsMessageAndStays() {
        val login = launch(LoginActivity::class.java)
        // The cases, in order, are an empty phone, a number failing the format check, an empty
        // password, and a wrong password that the server rejects.
        for ((phone, password, message) in listOf(
            Triple("", "abc123", "请输入您的手机号"),
            Triple("12800000000", "abc123", "手机号码格式不正确"),
            Triple("13800000000", "", "请输入密码"),
            Triple("13800000000", "abc124", "账号或密码错误")
        )) {
            submit(login, phone, password)
            waitForToast(message)
        }
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertFalse(login.isFinishing)
        // An empty token shows that none of the four attempts stored a login.
        assertEquals("", RepositoryManger.shareManger.getToken())
    }
}
