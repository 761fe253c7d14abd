package com.prinotia.aesthetics_teacher

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prinotia.aesthetics_teacher.ui.RootActivity
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): runs the app under Robolectric, its host, against the backend stand-in.
 * RootActivity starts as the launcher starts it; each screen it opens is started in turn. Prints
 * the screen reached and saves a screenshot to target/start.png. Not a test: surefire skips it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        println("Backend stand-in: ${server.baseUrl()}")
        var screen: Activity = launch(RootActivity::class.java)
        while (true) {
            settle(2_000)
            val next = shadowOf(screen).nextStartedActivity ?: break
            screen = launch(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
        }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        println("Texts: ${texts(root).joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull((view.text.ifEmpty { view.hint ?: "" }).toString().ifEmpty { null })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
