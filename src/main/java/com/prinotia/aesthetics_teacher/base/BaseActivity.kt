/*
 * Base activity whose layout comes from a view binding; getLayoutView builds the binding and hands
 * its root to BaseLibActivity, so binding and getTitleBarView only work after that call. It also
 * supplies the loading, empty and error layouts, a login-again path for lost authority, and
 * resources with font scale held at 1.
 */
package com.prinotia.aesthetics_teacher.base

import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.jpush.android.api.JPushInterface
import com.nornebex.developkit.baseview.BaseLibActivity
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ActivityCollector
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity
import com.prinotia.aesthetics_teacher.wigth.LoadingDialog

abstract class BaseActivity<T : ViewBinding> : BaseLibActivity() {

    /**
     * Returns a factory, not a binding; it is invoked once each time getLayoutView runs.
     */
    abstract fun getBinding(): () -> T

    lateinit var binding: T
        protected set

    /**
     * Created lazily on first show or dismiss, so a dismiss before any show still builds the
     * dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun getLayoutView(): View {
        // Until this runs, reading the lateinit binding throws
        // UninitializedPropertyAccessException.
        binding = getBinding().invoke()
        return binding.root
    }

    /**
     * No layout resource id; the view comes from getLayoutView instead.
     */
    override fun getLayoutResource(): Int = 0

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun getLoadingViewId() = R.layout.layout_loading_view

    override fun getEmptyViewId() = R.layout.layout_empty_view

    override fun getErrorViewId() = R.layout.layout_error_view

    override fun isBinding() = true

    override fun isLightStatueBar() = false

    override fun getTitleBarView(): View? {
        // Null when the bound layout has no view with id title_bar.
        return binding.root.findViewById(R.id.title_bar)
    }

    /**
     * Order: message, cleanData, push alias deletion, then LoginActivity is started before every
     * collected activity is removed.
     */
    override fun authorityInvalidity() {
        showMsg("身份失效，请重新登录")
        RepositoryManger.shareManger.cleanData()
        JPushInterface.deleteAlias(this, 17)
        startActivity(newIndexIntent(LoginActivity::class.java))
        ActivityCollector.removeAllActivity()
    }

    /**
     * Holds text at its default size whatever the system font setting, e.g. fontScale 1.3 is reset
     * to 1.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val newConfig = res.configuration
        if (res.configuration.fontScale != 1f) { //非默认值
            // This changes the configuration object in place; newConfig refers to the same object.
            // The display metrics, whose scaledDensity sizes text, are taken from a context made
            // with it.
            res.configuration.fontScale = 1f
            // createConfigurationContext needs API 17; older devices update the configuration
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                res.displayMetrics.setTo(createConfigurationContext(newConfig).resources.displayMetrics)
            } else {
                res.updateConfiguration(res.configuration, res.displayMetrics)
            }
        }
        // The same Resources object is returned; on later calls fontScale is already 1, so the
        // block is skipped.
        return res
    }
}
