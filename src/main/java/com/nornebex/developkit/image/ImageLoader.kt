package com.nornebex.developkit.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.nornebex.developkit.util.ScreenUtil

/**
 * Image loading through Glide: ImageLoader.with(context).centerCrop().url(url).show(imageView).
 */
object ImageLoader {

    fun with(context: Context) = Builder(context)

    fun loadBitmap(context: Context, url: String, success: (Bitmap) -> Unit, fail: () -> Unit) {
        Glide.with(context).asBitmap().load(url)
            .into(BitmapTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, success, fail))
    }

    /**
     * Loads path as a bitmap no larger than view (the screen width while view has no size yet).
     */
    fun loadBitmapNew(view: View, context: Context, path: String, success: (Bitmap) -> Unit, fail: () -> Unit) {
        view.post {
            val width = if (view.width > 0) view.width else ScreenUtil.getScreenWidth()
            val height = if (view.height > 0) view.height else width
            Glide.with(context).asBitmap().load(path).into(BitmapTarget(width, height, success, fail))
        }
    }

    /**
     * The builder methods may come in any order: the crop is applied before the rounding.
     */
    class Builder(private val context: Context) {
        private var url: Any? = null
        private var crop: Transformation<Bitmap>? = null
        private var corner: Transformation<Bitmap>? = null
        private var errorRes = 0

        fun centerCrop() = apply { crop = CenterCrop() }

        fun circleCrop() = apply { crop = CircleCrop() }

        fun round(radius: Int, type: ImageCornerType = ImageCornerType.ALL) = apply {
            corner = when (type) {
                ImageCornerType.ALL -> RoundedCorners(radius)
            }
        }

        fun errorRes(resId: Int) = apply { errorRes = resId }

        fun url(url: Any?) = apply { this.url = url }

        fun show(iv: ImageView) {
            var request = Glide.with(context).load(url).error(errorRes)
            val transforms = listOfNotNull(crop, corner)
            if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
            request.into(iv)
        }
    }

    private class BitmapTarget(width: Int, height: Int,
                               private val success: (Bitmap) -> Unit,
                               private val fail: () -> Unit) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = success(resource)

        override fun onLoadFailed(errorDrawable: Drawable?) = fail()

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
