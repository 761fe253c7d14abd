package com.nornebex.developkit.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nornebex.developkit.BaseApp

object SystemUtil {

    fun getVersionName(): String =
        BaseApp.app.packageManager.getPackageInfo(BaseApp.app.packageName, 0).versionName ?: ""

    fun getCurrentProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE

    fun showSoftKeyboard(activity: Activity) {
        activity.currentFocus?.let { inputManager(activity).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun hideSoftKeyboard(activity: Activity, view: View) {
        inputManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
