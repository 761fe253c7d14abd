/*
 * Tests the password change screen opened from settings. A correct change updates teacher 1001 on
 * the server and lets the new password log in. Each of the three toggles reveals only its own
 * field. Every validation rule shows its toast without leaving the screen or changing the stored
 * password.
 */
package com.prinotia.aesthetics_teacher

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import com.prinotia.aesthetics_teacher.ui.UpdatePwActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Changing the password from the settings screen. */
class PasswordTest : AppTest() {

    /**
     * Opens the screen through the settings button, so the screen returned is the one that
     * settings started.
     */
    private fun passwordScreen(): UpdatePwActivity {
        val setting = launch(SettingActivity::class.java)
        setting.binding.tvUpdatePw.performClick()
        return follow(setting, UpdatePwActivity::class.java)
    }

    /**
     * Fills the current, new and confirm fields, then taps submit.
     */
    private fun submit(screen: UpdatePwActivity, old: String, new: String, confirm: String) = with(screen.binding) {
        etOldPw.setText(old)
        etNewPw.setText(new)
        etNewPw2.setText(confirm)
        tvUpdate.performClick()
    }

    @Test
    fun theRightCurrentPasswordChangesItAndTheNewOneLogsIn() {
        login()
        val screen = passwordScreen()
        submit(screen, "abc123", "new456x", "new456x")
        waitForToast("修改成功")
        assertTrue(screen.isFinishing)
        assertEquals("new456x", server.data.teachers.first { it.userId == 1001 }.password)

        val login = launch(LoginActivity::class.java)
        login.binding.etPhone.setText("13800000000")
        login.binding.etPw.setText("new456x")
        login.binding.tvLogin.performClick()
        waitFor("main screen") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun eachToggleSwitchesItsOwnField() {
        login()
        val b = passwordScreen().binding
        // Each toggle is paired with the field it controls.
        val fields = listOf(b.ivHint1 to b.etOldPw, b.ivHint2 to b.etNewPw, b.ivHint3 to b.etNewPw2)
        for ((toggle, field) in fields) {
            toggle.performClick()
            // After one toggle, only its own field shows plain text and the other two stay masked.
            for ((_, other) in fields) {
                val shown = other === field
                assertEquals(shown, other.transformationMethod is HideReturnsTransformationMethod)
                assertEquals(!shown, other.transformationMethod is PasswordTransformationMethod)
            }
            // A second tap masks the field again, so each loop round starts with all three fields
            // masked.
            toggle.performClick()
            assertTrue(field.transformationMethod is PasswordTransformationMethod)
        }
    }

    @Test
    fun eachRuleShowsItsMessageAndAWrongCurrentPasswordTheServers() {
        login()
        val screen = passwordScreen()
        // In order, the cases are: missing current password; missing new password; a new password
        // of digits only, of letters only, or of five characters; missing confirmation; a
        // confirmation failing the format; a mismatch; and last, a wrong current password, which
        // only the server can reject.
        for ((fields, message) in listOf(
            listOf("", "new456x", "new456x") to "请输入当前密码",
            listOf("abc123", "", "new456x") to "请输入新密码",
            listOf("abc123", "123456", "123456") to "请输入6-10位字母和数字",
            listOf("abc123", "abcdef", "abcdef") to "请输入6-10位字母和数字",
            listOf("abc123", "abc12", "abc12") to "请输入6-10位字母和数字",
            listOf("abc123", "new456x", "") to "请确认新的密码",
            listOf("abc123", "new456x", "new45") to "请输入6-10位字母和数字",
            listOf("abc123", "new456x", "new456y") to "请确保两次密码输入一致",
            listOf("abc124", "new456x", "new456x") to "原密码错误"
        )) {
            // Counting toasts before submitting makes the wait end at this case's toast, even when
            // its text matches the previous case's.
            val shown = ShadowToast.shownToastCount()
            submit(screen, fields[0], fields[1], fields[2])
            waitFor("toast $message") { ShadowToast.shownToastCount() > shown }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).peekNextStartedActivity())
        // The stored password must still be the seeded one, since no case changed it.
        assertEquals("abc123", server.data.teachers.first { it.userId == 1001 }.password)
    }
}
