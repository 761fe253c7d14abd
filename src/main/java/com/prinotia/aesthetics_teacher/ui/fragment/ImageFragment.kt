/*
 * Holds an HTML resource string and renders it in a WebView. The string is passed to
 * setContentResource, and on the lazy load lazyData wraps it with configHtml and loads it as UTF-8
 * text/html. If setContentResource is not called first, the initial value is rendered instead.
 */
package com.prinotia.aesthetics_teacher.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.configHtml
import com.prinotia.aesthetics_teacher.databinding.FragmentImageBinding

/**
 * 图片
 * */
class ImageFragment : BaseFragment<FragmentImageBinding>() {
    private var h5Resource = ""
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> FragmentImageBinding =
        { FragmentImageBinding.inflate(inflater, container, false) }

    override fun init() {

    }

    override fun lazyData() {
        // loadData takes no base URL, so relative links in the markup are not resolved against a
        // host.
        binding.webView.loadData(configHtml(h5Resource), "text/html", "utf-8")
    }

    /**
     * 设置数据
     */
    fun setContentResource(h5Resource: String) {
        this.h5Resource = h5Resource
    }
}
