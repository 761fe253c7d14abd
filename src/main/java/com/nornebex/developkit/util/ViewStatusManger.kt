package com.nornebex.developkit.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Shows a loading, empty or error view in the place of a content view. The content view is moved
 * into a FrameLayout that takes its place and layout params in its parent; the status views are
 * inflated into that frame on first use, and the builders set them up once.
 */
class ViewStatusManger(
    private val contentView: View,
    private val loadingViewId: Int,
    private val emptyViewId: Int,
    private val errorViewId: Int,
    private val errorViewBuilder: ErrorViewBuilder? = null,
    private val emptyViewBuilder: EmptyViewBuilder? = null
) {
    interface ErrorViewBuilder {
        fun errorView(view: View)
    }

    interface EmptyViewBuilder {
        fun emptyView(view: View)
    }

    private val frame = FrameLayout(contentView.context)
    private val statusViews = HashMap<Int, View>()

    init {
        val parent = contentView.parent as ViewGroup
        val index = parent.indexOfChild(contentView)
        val params = contentView.layoutParams
        parent.removeViewAt(index)
        frame.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        parent.addView(frame, index, params)
    }

    fun showLoadingView() = show(loadingViewId)

    fun showEmptyView() = show(emptyViewId)

    fun showErrorView() = show(errorViewId)

    fun showDefaultView() = show(0)

    /**
     * layoutId 0 shows the content view.
     */
    private fun show(layoutId: Int) {
        if (layoutId != 0 && !statusViews.containsKey(layoutId)) {
            val view = LayoutInflater.from(frame.context).inflate(layoutId, frame, false)
            frame.addView(view)
            statusViews[layoutId] = view
            if (layoutId == errorViewId) errorViewBuilder?.errorView(view)
            if (layoutId == emptyViewId) emptyViewBuilder?.emptyView(view)
        }
        statusViews.forEach { (id, view) -> view.visibility = if (id == layoutId) View.VISIBLE else View.GONE }
        contentView.visibility = if (layoutId == 0) View.VISIBLE else View.INVISIBLE
    }
}
