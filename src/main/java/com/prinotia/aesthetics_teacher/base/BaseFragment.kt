/*
 * Fragment counterpart of the binding base: onCreateView builds the binding and passes its root to
 * setMContentView before super.onCreateView returns the view. Loading dialog hooks do nothing
 * here, and lost authority logs out the same way as in activities.
 */
package com.prinotia.aesthetics_teacher.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.jpush.android.api.JPushInterface
import com.nornebex.developkit.baseview.BaseLibFragment
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ActivityCollector
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity

abstract class BaseFragment<T : ViewBinding> : BaseLibFragment() {

    lateinit var binding: T
        protected set

    /**
     * Container is non-null here; onCreateView forces it with !!.
     */
    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws NullPointerException when the fragment is created without a parent container.
        binding = getBinding(inflater, container!!).invoke()
        // Must run before super.onCreateView, whose result is returned as the view.
        setMContentView(binding.root)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResource(): Int {
        return 0
    }

    /**
     * Empty, unlike BaseActivity, which shows a LoadingDialog.
     */
    override fun showLoadingDialog() {}

    override fun dismissLoadingDialog() {}

    override fun getEmptyViewId(): Int {
        return R.layout.layout_empty_view
    }

    override fun getLoadingViewId(): Int {
        return R.layout.layout_loading_view
    }

    override fun getErrorViewId(): Int {
        return R.layout.layout_error_view
    }

    override fun authorityInvalidity() {
        showMsg("身份失效，请重新登录")
        RepositoryManger.shareManger.cleanData()
        // Throws if the fragment is not attached to a context.
        JPushInterface.deleteAlias(context!!, 17)
        // Qualified receiver so newIndexIntent resolves on this fragment.
        startActivity(this@BaseFragment.newIndexIntent(LoginActivity::class.java))
        ActivityCollector.removeAllActivity()
    }

}
