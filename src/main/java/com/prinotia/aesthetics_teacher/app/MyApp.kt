/*
 * Sets up the app once at startup, only in the main process. It stores itself in a static field
 * and hands itself to BaseApp. It starts push messaging only when a user is logged in, and
 * installs the default pull-to-refresh header and footer.
 */
package com.prinotia.aesthetics_teacher.app

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.nornebex.developkit.BaseApp
import com.nornebex.developkit.util.SystemUtil
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.isUserLogin
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyApp : Application(){

    companion object{
        /**
         * lateinit: reading it before onCreate finishes in the main process throws
         * UninitializedPropertyAccessException, and other processes never set it.
         */
        lateinit var app : Application
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs in every process of the app; matching the process name to packageName
        // limits setup to the main process.
        if (SystemUtil.getCurrentProcessName(this) == packageName) {
            app = this
            BaseApp.attachApp(app)
            initJPushServer(this)
            initSmartRefresh()
        }
    }

    private fun initJPushServer(context: Context){
        // Login is checked only at launch, so a user who logs in later does not get push set up
        // here.
        if(isUserLogin()){
            JPushInterface.setDebugMode(false)
            JPushInterface.init(context)
            // The phone number is the alias; 17 is the sequence number that identifies this
            // request in the alias callback.
            JPushInterface.setAlias(context, 17,RepositoryManger.shareManger.getPhoneNum())
        }
    }
    private fun initSmartRefresh() {
        // These creators are global defaults, so they only affect SmartRefreshLayout instances
        // created after this runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.default_page_bg, R.color.text_default)
            layout.setEnableLoadMoreWhenContentNotFull(false)
            ClassicsHeader(context)
        }
        // The footer keeps its default colors; only its drawable size is set to 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}
