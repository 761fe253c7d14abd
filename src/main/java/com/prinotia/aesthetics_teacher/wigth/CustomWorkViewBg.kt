/*
 * Fills the top of the view with a theme-colour shape whose lower edge rises to a peak at the
 * centre. onMeasure records the width and 62% of the measured height, and onDraw rebuilds a closed
 * path from those values on every draw.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.R

class CustomWorkViewBg @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.theme_color)
    }
    private val path = Path()

    private var drawHeight = 0f
    private var drawWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        drawWidth = MeasureSpec.getSize(widthMeasureSpec)
        drawHeight = MeasureSpec.getSize(heightMeasureSpec) * 0.62f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.reset()
        // The path starts at the top-left origin. At 1000 × 500 px it runs to (0, 310), up to
        // (500, 310 − 70 dp), down to (1000, 310), then to (1000, 0) before closing.
        path.lineTo(0f, drawHeight)
        path.lineTo(drawWidth / 2f, drawHeight - ScreenUtil.dip2px(70f))
        path.lineTo(drawWidth * 1f, drawHeight)
        path.lineTo(drawWidth * 1f, 0f)
        path.close()
        canvas?.drawPath(path, paint)
    }
}
