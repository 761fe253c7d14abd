package com.nornebex.developkit.wigth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornebex.developkit.net.ServiceImpl
import com.nornebex.developkit.net.launchCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Bottom sheet built from getLayoutId(); createView sets up the inflated layout.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), CoroutineScope by MainScope(), ServiceImpl {

    abstract fun getLayoutId(): Int

    abstract fun createView(view: View)

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false).also { createView(it) }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getWindowWidth(), getWindowHeight())
    }

    override fun launchService(tryBlock: suspend CoroutineScope.() -> Unit,
                               catchBlock: (String) -> Unit,
                               finalBlock: () -> Unit) {
        launchCatching(tryBlock, catchBlock, finalBlock)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
