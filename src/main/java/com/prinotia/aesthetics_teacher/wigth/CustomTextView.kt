package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CustomTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : AppCompatTextView(context, attributeSet), CoroutineScope by MainScope() {
    var longTouchListener: LongTouchListener? = null
    private var downY = 0f
    private var moveY = 0f
    @Volatile internal var isTouch = false
    @Volatile internal var isSend = false
    @Volatile internal var touchDuration = 0L
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                moveY = event.y
                isTouch = true
                isSend = false
                touchDuration = System.currentTimeMillis()
                // Poll until the press has lasted over 400 ms, then report a long touch on the main thread
                launch(Dispatchers.IO) {
                    while (isTouch && !isSend) {
                        isSend = (System.currentTimeMillis() - touchDuration > 400)
                        if (isSend) {
                            launch(Dispatchers.Main) { longTouchListener?.actionDownListener() }
                            break
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing isTouch ends the polling loop, so a release within 400 ms never reports
                // a long touch.
                isTouch = false
                if (isSend) {
                    // Only a press already reported as long gets an up callback; an upward drag of
                    // over 550 px from the press point, or a gesture taken away, counts as cancel.
                    longTouchListener?.actionUpListener(event.action == MotionEvent.ACTION_CANCEL || downY - moveY > 550)
                }
            }
        }
        // Always consumed, so this view gets the whole gesture.
        return true
    }

    interface LongTouchListener {
        fun actionDownListener()

        fun actionUpListener(isCancel: Boolean)
    }
}
