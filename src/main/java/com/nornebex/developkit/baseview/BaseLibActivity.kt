package com.nornebex.developkit.baseview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.nornebex.developkit.net.ServiceImpl
import com.nornebex.developkit.net.launchCatching
import com.nornebex.developkit.util.ActivityCollector
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.ViewStatusManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * Base screen: sets the content view, draws under a translucent status bar (the title bar is padded
 * below it), tracks itself in ActivityCollector and runs init() then initListener().
 */
abstract class BaseLibActivity : AppCompatActivity(), CoroutineScope by MainScope(), ServiceImpl {

    private var viewStatusManger: ViewStatusManger? = null

    abstract fun getLayoutView(): View

    abstract fun getLayoutResource(): Int

    abstract fun showLoadingDialog()

    abstract fun dismissLoadingDialog()

    abstract fun getLoadingViewId(): Int

    abstract fun getEmptyViewId(): Int

    abstract fun getErrorViewId(): Int

    abstract fun isBinding(): Boolean

    abstract fun isLightStatueBar(): Boolean

    abstract fun getTitleBarView(): View?

    /**
     * Called when the server refuses a request as unauthorised (HTTP 401).
     */
    abstract fun authorityInvalidity()

    abstract fun init()

    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.addActivity(this)
        if (isBinding()) setContentView(getLayoutView()) else setContentView(getLayoutResource())
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isLightStatueBar()) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        getTitleBarView()?.run {
            setPadding(paddingLeft, paddingTop + ScreenUtil.statusBarHeight, paddingRight, paddingBottom)
        }
        init()
        initListener()
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Puts loading, empty and error views in the place of view; the show*View calls do nothing
     * before this is called.
     */
    fun initViewStatusManage(view: View,
                             errorViewBuilder: ViewStatusManger.ErrorViewBuilder? = null,
                             emptyViewBuilder: ViewStatusManger.EmptyViewBuilder? = null) {
        viewStatusManger = ViewStatusManger(view, getLoadingViewId(), getEmptyViewId(), getErrorViewId(),
            errorViewBuilder, emptyViewBuilder)
    }

    fun showLoadingView() {
        viewStatusManger?.showLoadingView()
    }

    fun showEmptyView() {
        viewStatusManger?.showEmptyView()
    }

    fun showErrorView() {
        viewStatusManger?.showErrorView()
    }

    fun showDefaultView() {
        viewStatusManger?.showDefaultView()
    }

    override fun launchService(tryBlock: suspend CoroutineScope.() -> Unit,
                               catchBlock: (String) -> Unit,
                               finalBlock: () -> Unit) {
        launchCatching(tryBlock, catchBlock, finalBlock, ::authorityInvalidity)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        ActivityCollector.removeActivity(this)
        cancel()
        super.onDestroy()
    }
}
