package com.nornebex.developkit.webview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * X5 web view for report pages and course HTML; the pages need JavaScript.
 */
class X5WebView(context: Context, attributeSet: AttributeSet) : WebView(context, attributeSet) {
    init {
        settings.javaScriptEnabled = true
    }
}
