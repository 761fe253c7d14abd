/*
 * Tests WebActivity in the two modes picked by the isHtml extra. When isHtml is false, loadUrl is
 * loaded as a URL and a progress bar follows the page's progress. When it is true, loadUrl is an
 * HTML fragment that is wrapped into a full page and loaded as data. systemView reaches the
 * platform WebView so Robolectric's shadow can report what was loaded and hand over the registered
 * WebChromeClient.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.prinotia.aesthetics_teacher.ui.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The web page screen. */
class WebTest : AppTest() {

    /**
     * The binding's webView is a wrapper, and its view property is cast to the platform WebView
     * that the shadow works on.
     */
    private fun systemView(web: WebActivity) = web.binding.webView.view as WebView

    /** The page reports its progress as the web view does; the bar animates for a second. */
    private fun progress(web: WebActivity, value: Int) {
        // The call goes to the chrome client the activity registered, as the web view would during
        // a load. Moving the main looper's clock ahead by 1.5 s lets the bar's one-second
        // animation finish before the assertions.
        shadowOf(systemView(web)).webChromeClient.onProgressChanged(systemView(web), value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
    }

    @Test
    fun aReportUrlLoadsAndTheProgressBarRunsToTheEndAndHides() {
        login()
        // as the works list opens a saved report
        val url = "http://127.0.0.1/app/#/testReport?courseLessonId=1011&userId=2001"
        // With isHtml false, the loadUrl extra is loaded as a URL, and the title bar shows the
        // report title.
        val web = launch(WebActivity::class.java, Intent().putExtra("isHtml", false).putExtra("loadUrl", url))
        assertEquals(url, shadowOf(systemView(web)).lastLoadedUrl)
        assertEquals("课程报告", web.binding.titleBar.tvBarTitle.text.toString())

        val bar = web.binding.progress
        progress(web, 10)
        assertEquals(10, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        progress(web, 60)
        assertEquals(60, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        progress(web, 100)
        // At 100 the bar hides.
        assertEquals(View.GONE, bar.visibility)
        // the next load runs the bar again from the start
        progress(web, 40)
        // The next lower value shows the bar again at that value, so reaching 100 does not hide it
        // for good.
        assertEquals(40, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun inlineHtmlIsWrappedAndLoaded() {
        login()
        val web = launch(WebActivity::class.java,
            Intent().putExtra("isHtml", true).putExtra("loadUrl", "<p>课堂报告</p>"))
        // Inline HTML is loaded as data: the fragment goes inside body after a doctype and head,
        // the MIME type is text/html, and no URL load happens.
        val data = shadowOf(systemView(web)).lastLoadData
        assertTrue(data.data, data.data.startsWith("<!DOCTYPE html><html><head>"))
        assertTrue(data.data, data.data.endsWith("<body><p>课堂报告</p></body></html>"))
        assertEquals("text/html", data.mimeType)
        assertEquals(null, shadowOf(systemView(web)).lastLoadedUrl)
    }
}
