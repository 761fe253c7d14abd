/*
 * Holds the process-wide Application in a singleton and, once attached, starts the X5 web
 * environment with its application context.
 */
package com.nornebex.developkit

import android.app.Application
import android.content.Context
import com.tencent.smtt.sdk.QbSdk

object BaseApp {
    /**
     * Reading this before attachApp sets it throws.
     */
    lateinit var app: Application

    fun attachApp(application: Application) {
        app = application
        initX5Web(application.applicationContext)
    }

    private fun initX5Web(context: Context){
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(isX5: Boolean) {
            }
        })
    }

}
