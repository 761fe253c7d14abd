package com.nornebex.developkit.util

import com.nornebex.developkit.BaseApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ScreenUtil {
    private val resources get() = BaseApp.app.resources

    fun dip2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    val statusBarHeight: Int
        get() {
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

    /**
     * The month of timeMillis as "yyyy-MM", e.g. "2026-12".
     */
    fun getYearMonth(timeMillis: Long): String = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(Date(timeMillis))
}
