/*
 * A full-height dialog that loads imageUrl into a zoomable PhotoView. It closes on the close icon
 * or a touch outside it, and a long press on the image calls save.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.baseview.BaseDialog
import com.github.chrisbanes.photoview.PhotoView
import com.prinotia.aesthetics_teacher.R

class ImageDetailDialog(
    context: Context,
    private val imageUrl: String,
    private val save: () -> Unit
) : BaseDialog(context) {
    override fun getDialogLayoutRes() = R.layout.dialog_image_detail

    override fun init() {
        ImageLoader.with(findViewById<PhotoView>(R.id.photo_view).context)
            .url(imageUrl)
            .show(findViewById<PhotoView>(R.id.photo_view))
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.iv_close).setOnClickListen {
            dismiss()
        }
        findViewById<PhotoView>(R.id.photo_view).setOnLongClickListener {
            save()
            // Returning false reports the long click to the view as not consumed.
            false
        }
    }

    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
}
