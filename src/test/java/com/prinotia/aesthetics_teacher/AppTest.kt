package com.prinotia.aesthetics_teacher

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.wigth.LoadingDialog
import com.prinotia.aesthetics_teacher.wigth.SavePictureDialog
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The backend stand-in for the tests of one sandbox: the first reset() starts it on a free port and
 * points the app at it; every reset() gives fresh seed data on that port.
 */
object Backend {
    private var server: BackendServer? = null

    fun reset(): BackendServer {
        val port = server?.port() ?: 0
        server?.stop()
        val fresh = BackendServer("stubs/server/data.json", port).apply { start() }
        if (port == 0) {
            System.setProperty("server.url", fresh.baseUrl())
            System.setProperty("h5.url", "http://127.0.0.1:${fresh.port()}")
        }
        server = fresh
        return fresh
    }
}

/**
 * Runs the app under Robolectric against the backend stand-in, with a fresh session for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer
    private val controllers = ArrayList<ActivityController<out Activity>>()

    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startSession() {
        server = Backend.reset()
        RepositoryManger.shareManger.cleanData()
    }

    @After
    fun closeScreens() {
        controllers.asReversed().forEach { it.close() }
        // the next test's application starts logged out
        RepositoryManger.shareManger.cleanData()
    }

    /** Logs the seed teacher in as LoginActivity would leave the session. */
    fun login(teacherId: Int = 1001) {
        val teacher = server.data.teachers.first { it.userId == teacherId }
        server.tokens["test-token"] = teacherId
        RepositoryManger.shareManger.run {
            setToken("test-token")
            setUserId(teacherId.toString())
            setPhoneNum(teacher.telephone)
            setNickName(teacher.stageName)
            setImageHead(teacher.headImg.addServerHead())
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T {
        val controller = Robolectric.buildActivity(cls, intent.setClass(app, cls))
        controllers.add(controller)
        return controller.setup().get()
    }

    /** Launches what from started last, which must be cls. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return launch(cls, intent)
    }

    /** Runs the main looper until condition holds (requests go to the stand-in on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for a while, for checks that nothing happens. */
    fun settle(millis: Long = 1_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun waitForToast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The item view at position i of rv, once it is laid out. */
    fun row(rv: RecyclerView, i: Int): View {
        waitFor("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Every item view of rv, laid out on a 1080 × 1920 screen. */
    fun laidOutItems(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Points Downloads at a folder no one may write to, saves from the sheet a long press on cover opens, and expects the failure. */
    fun saveFailsInAnUnwritableDownloads(screen: FragmentActivity, cover: View) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).run {
            deleteRecursively()
            Files.createSymbolicLink(toPath(), Paths.get("/proc"))
        }
        cover.performLongClick()
        settle(200)
        (screen.supportFragmentManager.findFragmentByTag("dialog") as SavePictureDialog)
            .requireView().findViewById<View>(R.id.tv_save).performClick()
        waitForToast("图片保存失败")
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The shown TextView under this view with the text, or null. */
    fun View.shown(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
        else -> null
    }
}
