/*
 * Checks the teaching-conversion screen, reached from the mine tab of MainActivity. It covers the
 * monthly totals, percentages, progress bars and pie slices for the current month and for a month
 * picked in a dialog, and for a month without orders. Seed order times are moved so that the
 * month-based figures fall on today's month. Pie colours are checked by drawing PieView into a
 * bitmap and reading single pixels. Each case edits server.data before login and launch, so the
 * screen's first request already sees the edited data.
 */
package com.prinotia.aesthetics_teacher

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.prinotia.aesthetics_teacher.databinding.ActivityEdcationTransformBinding
import com.prinotia.aesthetics_teacher.ui.EducationTransfomActivity
import com.prinotia.aesthetics_teacher.ui.fragment.MineFragment
import com.prinotia.aesthetics_teacher.wigth.PieView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.time.YearMonth
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Teaching conversion, opened from the mine tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversionTest : AppTest() {
    /**
     * Used both to shift the seed order times and as the date the screen is expected to show.
     */
    private val thisMonth = YearMonth.now()

    /** The seed's 2026-12 orders fall in this month and its 2026-11 orders in the month before. */
    private fun ordersInThisAndLastMonth() = server.data.orders.forEach {
        // The first seven characters, the year and month, are replaced by this month or the month
        // before, while the day and time after them are kept.
        val month = if (it.createTime.startsWith("2026-12")) thisMonth else thisMonth.minusMonths(1)
        it.createTime = month.toString() + it.createTime.substring(7)
    }

    private fun conversion(): ActivityEdcationTransformBinding {
        val main = launch(MainActivity::class.java)
        main.binding.tvMine.performClick()
        // single() fails unless exactly one MineFragment was added.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The tab resumes only after the main looper runs, so the transform view is not clicked
        // before then.
        waitFor("mine tab") { mine.isResumed }
        mine.binding.tvTransform.performClick()
        return follow(main, EducationTransfomActivity::class.java).binding
    }

    private fun ActivityEdcationTransformBinding.texts() = listOf(
        tvTotalMoney, tvSmallTransferPer, tvExperenceNum, tvExperiencePer, tvSmallClassNum, tvSmallClassPer,
        tvBigClassNum, tvBigClassPer, tvRecordNum, tvRecordPer
    ).map { it.text.toString() }

    private fun ActivityEdcationTransformBinding.bars() =
        listOf(progressExperience, progressSmall, progressBig, progressRecord).map { it.progress }

    /** The colour the pie shows at an angle (clockwise from 3 o'clock), well inside the slices. */
    private fun pieColour(pie: PieView, degrees: Double): Int {
        val bitmap = Bitmap.createBitmap(pie.width, pie.height, Bitmap.Config.ARGB_8888)
        pie.draw(Canvas(bitmap))
        // Samples lie at 80% of the radius, past any half-radius white centre and clear of slice
        // borders. Because screen y grows downward, a positive sine moves down, so angles run
        // clockwise from 3 o'clock.
        val r = min(pie.width, pie.height) / 2 * 0.8
        val rad = Math.toRadians(degrees)
        return bitmap.getPixel((pie.width / 2 + r * cos(rad)).toInt(), (pie.height / 2 + r * sin(rad)).toInt())
    }

    @Test
    fun thisMonthsFiguresAndAnotherPickedMonth() {
        ordersInThisAndLastMonth()
        login()
        val b = conversion()
        assertEquals(thisMonth.toString(), b.tvDate.text.toString())
        // Figures arrive asynchronously; an empty total means the reply has not been shown yet.
        waitFor("figures") { b.tvTotalMoney.text.isNotEmpty() }
        assertEquals(listOf("¥7197.70", "66.67%", "3人", "占比42.86%", "1单", "占比14.29%",
            "1单", "占比14.29%", "2单", "占比28.57%"), b.texts())
        assertEquals(listOf(3, 1, 1, 2), b.bars())
        assertEquals(View.VISIBLE, b.vDotjkj.visibility)
        // slices clockwise from the top: record 2/7, big 1/7, formal 1/7, experience 3/7
        assertEquals(Color.parseColor("#AEA6F4"), pieColour(b.pieChartView, -90 + 51.4))
        assertEquals(Color.parseColor("#659FF2"), pieColour(b.pieChartView, -90 + 128.6))
        assertEquals(Color.parseColor("#ECA673"), pieColour(b.pieChartView, -90 + 180.0))
        assertEquals(Color.parseColor("#00C2AD"), pieColour(b.pieChartView, -90 + 282.9))

        b.topDateRel.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // The picker dialog's view holds the year picker first and the month picker second.
        val columns = shadowOf(picker).view as LinearLayout
        val lastMonth = thisMonth.minusMonths(1)
        (columns.getChildAt(0) as NumberPicker).value = lastMonth.year
        (columns.getChildAt(1) as NumberPicker).value = lastMonth.monthValue
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // It waits for last month's total, because the old total is already non-empty.
        waitFor("last month's figures") { b.tvTotalMoney.text.toString() == "¥6298.70" }
        assertEquals(lastMonth.toString(), b.tvDate.text.toString())
        assertEquals(listOf("¥6298.70", "50.00%", "4人", "占比50.00%", "2单", "占比25.00%",
            "1单", "占比12.50%", "1单", "占比12.50%"), b.texts())
        assertEquals(listOf(4, 2, 1, 1), b.bars())
        // Last month the shares are 1, 1, 2 and 4 of 8, so experience spans 90 to 270 and 180 lies
        // in its middle.
        assertEquals(Color.parseColor("#00C2AD"), pieColour(b.pieChartView, -90 + 270.0))
    }

    @Test
    fun aMonthWithoutOrdersShowsZerosAndNoPie() {
        server.data.orders.clear()
        login()
        val b = conversion()
        waitFor("figures") { b.tvTotalMoney.text.isNotEmpty() }
        assertEquals(listOf("¥0.00", "0.00%", "0人", "占比0.00%", "0单", "占比0.00%",
            "0单", "占比0.00%", "0单", "占比0.00%"), b.texts())
        assertEquals(listOf(0, 0, 0, 0), b.bars())
        assertEquals(View.GONE, b.vDotjkj.visibility)
        // Every rate is zero, so no arc is drawn and the sampled pixel stays transparent.
        assertEquals(Color.TRANSPARENT, pieColour(b.pieChartView, 0.0))
    }
}
