/*
 * Draws a vertical A–Z plus "#" index and turns drags along it into letter choices.
 * dispatchTouchEvent maps the touch y to a row, stores it in chooseIndex, notifies the listener
 * and invalidates. onDraw then repaints that row highlighted.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.nornebex.developkit.util.ScreenUtil

class CustomSideBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : View(context, attributeSet) {
    private val paint = Paint().apply {
        color = Color.parseColor("#333333")
        isAntiAlias = true
        textSize = ScreenUtil.dip2px(12f).toFloat()
    }
    private var chooseIndex = -1
    private val letters = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    var chooseLetterChangedListener: OnChooseLetterChangedListener? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Row height. Row i has its baseline at f * (i + 1), so with a height of 540 px each of
        // the 27 rows is 20 px and "#" sits on the bottom edge.
        val f: Float = height * 1f / letters.size
        letters.forEachIndexed { index, s ->
            if (index == chooseIndex) {
                paint.color = Color.parseColor("#00C2AD")
            } else {
                paint.color = Color.parseColor("#333333")
            }
            // Subtracting half the measured text width from the view's centre centres each letter
            // horizontally.
            canvas?.drawText(s, (width / 2) - paint.measureText(s) / 2, f + index * f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val y = event.getY()
        val oldChoose = chooseIndex
        // Index of the letter under the touch point
        val choose = (y * 1f / height * letters.size).toInt()
        // With a height of 540, y = 100 gives 100 / 540 * 27 = 5, which is "F".
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                chooseLetterChangedListener?.onNoChooseLetter()
                // Lifting the finger always clears the highlight and reports no letter, whatever
                // row was chosen.
                chooseIndex = -1
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Notifies only when the row changes, so moves within one row do not report again.
                if (oldChoose != choose) {
                    // Drags below the bar give an index of 27 or more, which is skipped. With no
                    // listener set, the highlight is not updated either.
                    if (chooseLetterChangedListener != null && choose > -1 && choose < letters.size) {
                        chooseLetterChangedListener?.onChooseLetter(letters[choose])
                        chooseIndex = choose
                        invalidate()
                    }
                }
            }

        }
        return true
    }

    interface OnChooseLetterChangedListener {
        fun onChooseLetter(letter: String)

        fun onNoChooseLetter()
    }
}
