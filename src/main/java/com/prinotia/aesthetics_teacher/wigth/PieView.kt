package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class PieView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val rectF = RectF()
    private val rates = ArrayList<Float>()
    private val colors = ArrayList<Int>()
    private var isTablet = false

    /**
     * rates are fractions (0..1) in the same order as colors. isAnimate is accepted but the chart
     * is always drawn at once. On tablets the white centre (donut hole) is drawn here, on phones
     * the activity lays a view over the centre instead.
     */
    fun updateDate(rates: ArrayList<Float>, colors: ArrayList<Int>, isAnimate: Boolean, isTablet: Boolean) {
        this.rates.clear()
        this.rates.addAll(rates)
        this.colors.clear()
        this.colors.addAll(colors)
        this.isTablet = isTablet
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = minOf(contentWidth, contentHeight) / 2f
        if (radius <= 0f) return
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Slices follow each other clockwise from the top
        var startAngle = -90f
        val count = minOf(rates.size, colors.size)
        for (i in 0 until count) {
            val sweep = rates[i] * 360f
            if (sweep > 0f) {
                paint.color = colors[i]
                canvas.drawArc(rectF, startAngle, sweep, true, paint)
            }
            startAngle += sweep
        }
        if (isTablet) {
            paint.color = Color.WHITE
            canvas.drawCircle(cx, cy, radius / 2f, paint)
        }
    }
}
