package com.nornebex.developkit.baseview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.nornebex.developkit.net.ServiceImpl
import com.nornebex.developkit.net.launchCatching
import com.nornebex.developkit.util.ViewStatusManger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Base page: init() and initListener() run once the view exists; lazyData() runs once per view, at
 * the first onResume, posted to the view so that whatever the host does in the same pass (such as
 * handing the page its data) comes first.
 */
abstract class BaseLibFragment : Fragment(), CoroutineScope by MainScope(), ServiceImpl {

    private var contentView: View? = null
    private var viewStatusManger: ViewStatusManger? = null
    private var isLoaded = false

    abstract fun getLayoutResource(): Int

    abstract fun showLoadingDialog()

    abstract fun dismissLoadingDialog()

    abstract fun getLoadingViewId(): Int

    abstract fun getEmptyViewId(): Int

    abstract fun getErrorViewId(): Int

    /**
     * Called when the server refuses a request as unauthorised (HTTP 401).
     */
    abstract fun authorityInvalidity()

    abstract fun init()

    abstract fun lazyData()

    open fun initListener() {}

    /**
     * A view set here is used by onCreateView instead of inflating getLayoutResource().
     */
    fun setMContentView(view: View) {
        contentView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return contentView ?: inflater.inflate(getLayoutResource(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            view?.post { lazyData() }
        }
    }

    fun createStatue(view: View,
                     errorBuilder: ViewStatusManger.ErrorViewBuilder? = null,
                     emptyBuilder: ViewStatusManger.EmptyViewBuilder? = null) {
        viewStatusManger = ViewStatusManger(view, getLoadingViewId(), getEmptyViewId(), getErrorViewId(),
            errorBuilder, emptyBuilder)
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

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        viewStatusManger = null
        isLoaded = false
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
