/*
 * Tests WorksDetailActivity as it is reached from a student's works list. The tests cover the
 * work's name, cover and stored comment; a long press saving the image as a JPEG in Downloads; the
 * large-image dialog; sending and deleting text comments, including a failed send that keeps the
 * text; and recording, uploading, playing and deleting voice comments. Native graphics mode lets
 * images decode, so the saved JPEG's bounds can be read. detail() gets there through the list, and
 * holdAndSpeak reaches the activity's private recorder by reflection to fill its output file.
 */
package com.prinotia.aesthetics_teacher

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaRecorder
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.prinotia.aesthetics_teacher.ui.WorksDetailActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import com.prinotia.aesthetics_teacher.wigth.ImageDetailDialog
import com.prinotia.aesthetics_teacher.wigth.SavePictureDialog
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** A work's detail, its image and the teacher's text and voice comments. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorksDetailTest : AppTest() {

    /** Logs in and opens the first work of the student in lesson 1011 from the works list. */
    private fun detail(userId: Int): WorksDetailActivity {
        login()
        val list = launch(WorksListActivity::class.java,
            Intent().putExtra("courseLessonId", 1011).putExtra("userId", userId))
        waitFor("works") { list.binding.rvContent.adapter!!.itemCount > 0 }
        // The list has no view holders until it has been measured and laid out. Without the exact
        // 1080×1920 pass, findViewHolderForAdapterPosition(0) would be null and the !! would
        // throw.
        list.binding.rvContent.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        return follow(list, WorksDetailActivity::class.java)
    }

    /**
     * The delete button asks for confirmation. In this dialog it is the negative button that goes
     * ahead with the delete, as the toast the tests wait for afterwards shows.
     */
    private fun confirmDelete(button: View) {
        button.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("确定删除吗？", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    }

    /**
     * The event's down time is 0 and x is 50. A negative y puts the finger above the view, which
     * the slide-up cancel test uses.
     */
    private fun touch(view: View, action: Int, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50f, y, 0))

    /** Presses the hold-to-talk button until recording starts and gives the recorder's file its bytes. */
    private fun holdAndSpeak(detail: WorksDetailActivity, bytes: ByteArray): File {
        // The microphone and storage permissions are granted first so that pressing the button can
        // start recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // ivVoice is tapped only when the hold-to-talk button isn't already shown, because this
        // helper runs twice on the same screen.
        if (!detail.binding.tvVoice.isShown) detail.binding.ivVoice.performClick()
        assertEquals(View.VISIBLE, detail.binding.tvVoice.visibility)
        assertEquals(View.GONE, detail.binding.etContent.visibility)
        touch(detail.binding.tvVoice, MotionEvent.ACTION_DOWN, 60f)
        waitFor("recording") { detail.binding.layoutVoice.root.isShown }
        // Kotlin's by lazy keeps its delegate in a field named recordUtil$delegate. Reading value
        // creates the RecordUtil if it doesn't exist yet, and its mediaRecorder field is read from
        // that instance.
        val recordUtil = (WorksDetailActivity::class.java.getDeclaredField("recordUtil\$delegate")
            .apply { isAccessible = true }.get(detail) as Lazy<*>).value!!
        val recorder = RecordUtil::class.java.getDeclaredField("mediaRecorder")
            .apply { isAccessible = true }.get(recordUtil) as MediaRecorder
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(recorder).audioSource)
        // The given bytes are written into the file the recorder writes to, so later checks can
        // compare the uploaded files with them.
        return File(shadowOf(recorder).outputPath).apply { writeBytes(bytes) }
    }

    @Test
    fun theWorkAndItsCommentShowAndItsImageOpensLargeAndSavesAsAJpegInDownloads() {
        // Student 2002's first work is the one that already has a text comment and no voice
        // comment.
        val detail = detail(2002)
        assertEquals("三原色调色练习（一）", detail.binding.tvName.text.toString())
        waitFor("cover") { detail.binding.ivCover.drawable != null }
        waitFor("comment") { detail.binding.llComment.visibility == View.VISIBLE }
        assertEquals("颜色调得很均匀，继续保持！", detail.binding.tvComment.text.toString())
        assertEquals(View.GONE, detail.binding.llVoice.visibility)

        // a long press offers saving only: its release opens no large image
        touch(detail.binding.ivCover, MotionEvent.ACTION_DOWN, 50f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        touch(detail.binding.ivCover, MotionEvent.ACTION_UP, 50f)
        settle(200)
        assertTrue(ShadowDialog.getShownDialogs().none { it is ImageDetailDialog })
        (detail.supportFragmentManager.findFragmentByTag("dialog") as SavePictureDialog)
            .requireView().findViewById<View>(R.id.tv_cancel).performClick()
        settle(200)

        // A plain tap on the cover opens the ImageDetailDialog with the large image.
        detail.binding.ivCover.performClick()
        val large = ShadowDialog.getLatestDialog() as ImageDetailDialog
        assertTrue(large.isShowing)
        val photo = large.findViewById<View>(R.id.photo_view) as android.widget.ImageView
        waitFor("large image") { photo.drawable != null }

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The public Downloads directory is created so that the save has a folder to write into.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        photo.performLongClick()
        settle(200)
        val sheet = detail.supportFragmentManager.findFragmentByTag("dialog") as SavePictureDialog
        sheet.requireView().findViewById<TextView>(R.id.tv_save).performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast()?.startsWith("图片保存在") == true }
        // The toast text is a prefix followed by the saved file's path, so removing the prefix
        // gives back the File.
        val saved = File(ShadowToast.getTextOfLatestToast().removePrefix("图片保存在"))
        assertEquals(downloads, saved.parentFile)
        assertTrue(saved.name.endsWith(".jpg"))
        // inJustDecodeBounds reads only the image header. That is enough to check the JPEG MIME
        // type and the 240 px width, and afterwards the save sheet is gone.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        val jpeg = saved.readBytes()
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        assertEquals(240, bounds.outWidth)
        assertNull(detail.supportFragmentManager.findFragmentByTag("dialog"))

        // a Downloads that can't be written to ends the save with a message
        saveFailsInAnUnwritableDownloads(detail, photo)
    }

    @Test
    fun anEmptyTextCommentIsRefusedAndATextCommentIsSavedShownAndDeleted() {
        val detail = detail(2001)
        // Sending with empty input shows a prompt and stores nothing for work 5001.
        detail.binding.tvSend.performClick()
        waitForToast("请输入您的评论")
        assertNull(server.comments[5001])

        detail.binding.etContent.setText("线条很大胆")
        detail.binding.tvSend.performClick()
        waitForToast("评论成功")
        assertEquals("线条很大胆", server.comments[5001]!!.comment)
        waitFor("comment shown") { detail.binding.llComment.visibility == View.VISIBLE }
        assertEquals("线条很大胆", detail.binding.tvComment.text.toString())
        // After a successful send, the input is cleared.
        assertEquals("", detail.binding.etContent.text.toString())

        confirmDelete(detail.binding.ivDeleteTx)
        waitForToast("删除成功")
        // Deleting leaves the stored comment as an empty string; the record itself stays.
        assertEquals("", server.comments[5001]!!.comment)
        waitFor("comment hidden") { detail.binding.llComment.visibility == View.GONE }
    }

    @Test
    fun aCommentTheServerCannotTakeIsKeptForSendingAgain() {
        val detail = detail(2001)
        // With the server stopped, a loading dialog is up while sending. Once it closes and a
        // toast has appeared, the text is still in the input and no comment is shown. Sending
        // again after a restart stores that same text.
        server.stop()
        detail.binding.etContent.setText("色彩很大胆")
        detail.binding.tvSend.performClick()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        waitFor("failure") { !loading.isShowing && ShadowToast.shownToastCount() > 0 }
        assertEquals("色彩很大胆", detail.binding.etContent.text.toString())
        assertEquals(View.GONE, detail.binding.llComment.visibility)

        server.start()
        detail.binding.tvSend.performClick()
        waitForToast("评论成功")
        assertEquals("色彩很大胆", server.comments[5001]!!.comment)
    }

    @Test
    fun aHeldVoiceIsUploadedSavedPlayedAndDeleted() {
        val detail = detail(2001)
        // The test uses 2048 bytes counting up from 0 and wrapping at the byte range.
        val voice = ByteArray(2048) { it.toByte() }
        holdAndSpeak(detail, voice)
        // Lifting the finger ends the recording, hides the overlay and sends the voice.
        touch(detail.binding.tvVoice, MotionEvent.ACTION_UP, 60f)
        assertFalse(detail.binding.layoutVoice.root.isShown)
        waitForToast("评论成功")
        val stored = server.comments[5001]!!
        // Both stored paths, voiceComment and voiceCommentMp3, start with "/upload/". Without that
        // prefix they name files in server.uploadDir, and each file holds the recorded bytes
        // unchanged.
        assertArrayEquals(voice, File(server.uploadDir.toFile(), stored.voiceComment.removePrefix("/upload/")).readBytes())
        assertArrayEquals(voice, File(server.uploadDir.toFile(), stored.voiceCommentMp3.removePrefix("/upload/")).readBytes())
        waitFor("voice comment shown") { detail.binding.llVoice.visibility == View.VISIBLE }

        val url = stored.voiceComment.addServerHead()
        // The player for this URL is given a 3000 ms duration and a 200 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 200))
        var player: ShadowMediaPlayer? = null
        // a player that fails wrong calls as a device does
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow.apply { invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE } }
        // a second tap while the voice is still being prepared starts it over
        detail.binding.rlVoice.performClick()
        // The second tap comes while the first is still preparing. Playback still reaches STARTED
        // from this URL after 300 ms.
        detail.binding.rlVoice.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor("playing") { player?.state == ShadowMediaPlayer.State.STARTED }
        assertEquals(DataSource.toDataSource(url), player!!.dataSource)
        // After 3100 ms more, the 3000 ms clip has ended. The player is IDLE and the icon's alpha
        // is back to 1, so the pulse has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(ShadowMediaPlayer.State.IDLE, player!!.state)
        assertEquals(1f, detail.binding.ivVoiceType.alpha)

        // the shared player, on a second page of the work (opened from a message), ends that page's pulse
        val again = detail(2001)
        waitFor("voice comment shown again") { again.binding.llVoice.visibility == View.VISIBLE }
        again.binding.rlVoice.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
        assertEquals(ShadowMediaPlayer.State.IDLE, player!!.state)
        assertEquals(1f, again.binding.ivVoiceType.alpha)

        // The voice is deleted from the first screen, which empties voiceComment on the server and
        // hides the voice row.
        confirmDelete(detail.binding.ivDeleteVoice)
        waitForToast("删除成功")
        assertEquals("", server.comments[5001]!!.voiceComment)
        waitFor("voice comment hidden") { detail.binding.llVoice.visibility == View.GONE }

        // without the microphone a press records nothing, and the earlier recording isn't sent again
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        touch(detail.binding.tvVoice, MotionEvent.ACTION_DOWN, 60f)
        waitFor("pressed") { detail.binding.layoutVoice.root.isShown }
        touch(detail.binding.tvVoice, MotionEvent.ACTION_UP, 60f)
        settle()
        assertEquals("", server.comments[5001]!!.voiceComment)
    }

    @Test
    fun slidingUpCancelsTheRecordingAndDeletesIt() {
        val detail = detail(2001)
        val recording = holdAndSpeak(detail, ByteArray(512) { 1 })
        // The finger moves 500 px above the button and is lifted there. This cancels the send,
        // shows a toast and deletes the recording's file.
        touch(detail.binding.tvVoice, MotionEvent.ACTION_MOVE, -500f)
        touch(detail.binding.tvVoice, MotionEvent.ACTION_UP, -500f)
        waitForToast("取消发送")
        assertFalse(recording.exists())
        // a gesture the system takes away ends the recording as a cancel too
        val taken = holdAndSpeak(detail, ByteArray(512) { 2 })
        // ACTION_CANCEL hides the overlay at once and deletes the second recording too.
        touch(detail.binding.tvVoice, MotionEvent.ACTION_CANCEL, 60f)
        assertFalse(detail.binding.layoutVoice.root.isShown)
        assertFalse(taken.exists())
        settle()
        // Neither recording reached the server: there is no comment record for 5001, no "voice"
        // folder in the upload directory and no voice row.
        assertNull(server.comments[5001])
        assertFalse(File(server.uploadDir.toFile(), "voice").exists())
        assertEquals(View.GONE, detail.binding.llVoice.visibility)
    }
}
