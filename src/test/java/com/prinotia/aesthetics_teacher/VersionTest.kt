/*
 * Tests the version check that MainActivity runs at start against a release record placed on the
 * test server. A newer optional release opens a VersionUpdateDialog whose update button opens the
 * download URL and whose ignore button stores that version, so the next start offers nothing. A
 * forced release hides close and ignore and cannot be cancelled. The same or an older version
 * opens no dialog.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.Seed
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.wigth.VersionUpdateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The version check at start. */
class VersionTest : AppTest() {

    /**
     * forced becomes isupdate: 1 gives the forced dialog seen in the second test, and 0 gives the
     * optional one.
     */
    private fun release(version: String, forced: Int) {
        server.latestVersion = Seed.Version().apply {
            this.version = version
            url = "http://127.0.0.1/teacher.apk"
            isupdate = forced
            remark = "修复问题"
        }
    }

    private fun updateDialog(): VersionUpdateDialog {
        // The dialog comes up only after the check's response, so the test waits until
        // Robolectric's latest dialog is a VersionUpdateDialog.
        waitFor("update dialog") { ShadowDialog.getLatestDialog() is VersionUpdateDialog }
        return ShadowDialog.getLatestDialog() as VersionUpdateDialog
    }

    @Test
    fun aNewerReleaseIsOfferedUntilIgnored() {
        // 1.10.0 is newer than the app's 1.2.0 only when the parts compare as numbers
        release("1.10.0", 0)
        login()
        val main = launch(MainActivity::class.java)
        val dialog = updateDialog()
        assertTrue(dialog.isShowing)
        assertEquals("1.10.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tv_detail).text.toString())
        // The update button starts an ACTION_VIEW intent whose data is the release URL.
        dialog.findViewById<TextView>(R.id.tv_update).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("http://127.0.0.1/teacher.apk", open.dataString)
        // Ignoring closes the dialog and saves "1.10.0" in RepositoryManger.
        dialog.findViewById<TextView>(R.id.tv_ignore).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("1.10.0", RepositoryManger.shareManger.getIgnoreVersion())

        // Clearing ShadowDialog's record means a null latest dialog after the new launch proves
        // the ignored version was not offered again.
        ShadowDialog.reset()
        launch(MainActivity::class.java)
        settle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aForcedReleaseHidesCloseAndIgnore() {
        release("2.0.0", 1)
        login()
        launch(MainActivity::class.java)
        val dialog = updateDialog()
        assertEquals(View.GONE, dialog.findViewById<ImageView>(R.id.iv_close).visibility)
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.tv_ignore).visibility)
        // Robolectric's shadow reports the forced dialog as not cancelable.
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun theSameOrAnOlderReleaseIsNotOffered() {
        login()
        // Version 1.2.0 is the same as the app's and 1.1.9 is older. With no reset between the two
        // launches, a single null check at the end covers both of them.
        release("1.2.0", 0)
        launch(MainActivity::class.java)
        settle()
        release("1.1.9", 0)
        launch(MainActivity::class.java)
        settle()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
