/*
 * Shows one month of teaching-conversion figures. The current month loads on start, and picking a
 * year and month from the date bar loads that month. Each server response fills the total amount,
 * the conversion rate, four share labels, the pie chart, the dot view's visibility and four counts
 * with progress bars. The four shares arrive as percentage numbers: they are formatted as text,
 * and turned into fractions for the chart, which also gets the fixed color list built in init.
 */
package com.prinotia.aesthetics_teacher.ui

import android.graphics.Color
import android.util.Log
import android.view.View
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.SystemUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityEdcationTransformBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList

class EducationTransfomActivity : BaseActivity<ActivityEdcationTransformBinding>() {
    /**
     * Four pie colors, added once in init; mRateList gets four rates on each response.
     */
    private val mColorList = ArrayList<Int>()
    private val mRateList = ArrayList<Float>()

    override fun getBinding(): () -> ActivityEdcationTransformBinding = {
        ActivityEdcationTransformBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.titleBar.run {
            ivBack.setOnClickListen { finish() }
            tvBarTitle.setText("教学转化")
        }

        mColorList.add(Color.parseColor("#AEA6F4"))
        mColorList.add(Color.parseColor("#659FF2"))
        mColorList.add(Color.parseColor("#ECA673"))
        mColorList.add(Color.parseColor("#00C2AD"))
        // The dot view is 230dp square on tablets and 115dp on phones; the params are assigned
        // back on the next lines so the view picks up the new size.
        val layoutParams = binding.vDotjkj.layoutParams
        if (SystemUtil.isTablet(this)) {
            layoutParams.height = ScreenUtil.dip2px(230f)
            layoutParams.width = ScreenUtil.dip2px(230f)
        } else {
            layoutParams.height = ScreenUtil.dip2px(115f)
            layoutParams.width = ScreenUtil.dip2px(115f)
        }
        binding.vDotjkj.layoutParams = layoutParams

        // The label and the request use the same getYearMonth string, so the shown month always
        // matches the queried one.
        binding.tvDate.text = ScreenUtil.getYearMonth(System.currentTimeMillis())

        binding.topDateRel.setOnClickListen {
            // The pickerview type flags enable only year and month; choosing a date updates the
            // label and reloads that month.
            TimePickerBuilder(
                this@EducationTransfomActivity
            ) { date, v ->
                binding.tvDate.text = ScreenUtil.getYearMonth(date.time)
                getConversion(ScreenUtil.getYearMonth(date.time))
            }.setType(booleanArrayOf(true, true, false, false, false, false)).build().show()
        }
        getConversion(ScreenUtil.getYearMonth(System.currentTimeMillis()))
    }


    //获取转化率
    fun getConversion(month:String){
        // The first block sends the request for the month string; the second gets the response,
        // whose resultMap holds every figure used below.
        requestServer({
            RepositoryManger.service.getConversion(month)
        }, {
            Log.e("返回数据==",it.toString())
            binding.tvTotalMoney.setText("¥"+it.resultMap.payAmount)
            binding.tvSmallTransferPer.setText(it.resultMap.conversion+"%")

            // Each share is a percentage number, such as 25 for 25%.
            var formalPer = it.resultMap.formalPer
            var bigPer = it.resultMap.bigPer
            var experiencePer = it.resultMap.experiencePer
            var recordPer = it.resultMap.recordPer
            // Zero is written out as "0.00".
            if(formalPer.equals(0f)){
                binding.tvSmallClassPer.setText("占比0.00%")
            }else{
                binding.tvSmallClassPer.setText("占比${getFormatPercentRate(formalPer)}%")
            }
            if(bigPer.equals(0f)){
                binding.tvBigClassPer.setText("占比0.00%")
            }else{
                binding.tvBigClassPer.setText("占比${getFormatPercentRate(bigPer)}%")
            }

            if(experiencePer.equals(0f)){
                binding.tvExperiencePer.setText("占比0.00%")
            }else{
                binding.tvExperiencePer.setText("占比${getFormatPercentRate(experiencePer)}%")
            }
            if(recordPer.equals(0f)){
                binding.tvRecordPer.setText("占比0.00%")
            }else{
                binding.tvRecordPer.setText("占比${getFormatPercentRate(recordPer)}%")
            }

            //清空
            mRateList.clear()
            //总和在0到1之间时，录播课占比加0.02
            if(getTwoMath(recordPer)+getTwoMath(bigPer)+getTwoMath(formalPer)+getTwoMath(experiencePer)>0 && getTwoMath(recordPer)+getTwoMath(bigPer)+getTwoMath(formalPer)+getTwoMath(experiencePer)<1){
                // When the four shares, each made a fraction rounded to two places, sum to
                // strictly between 0 and 1, the recorded slice is its rounded fraction plus 0.02.
                // For example 10, 20, 30 and 35 sum to 0.95, so the slice is 0.12. Otherwise,
                // including a sum of exactly 0 or of 1 or more, it is recordPer rounded and
                // divided by 100.
                mRateList.add(getFormatPercentRateF((getTwoMath(recordPer) + 0.02).toFloat()))
            }else{
                mRateList.add(getFormatPercentRateF(recordPer) / 100)
            }
            // The list was cleared above, so slices from an earlier month don't pile up. Each
            // slice is rounded to two places and then divided by 100, so 33.333 gives 33.33 and
            // then 0.3333.
            mRateList.add(getFormatPercentRateF(bigPer) / 100)
            mRateList.add(getFormatPercentRateF(formalPer) / 100)
            mRateList.add(getFormatPercentRateF(experiencePer)  / 100)
            Log.e("百分比数据列表==",mRateList.toString())
            binding.pieChartView.updateDate(mRateList, mColorList,false,SystemUtil.isTablet(this))

            // The dot view is hidden only when all four shares are exactly zero. On tablets it is
            // always hidden.
            if(formalPer.toDouble() == 0.0 && bigPer.toDouble() == 0.0 && experiencePer.toDouble() == 0.0 &&recordPer.toDouble() == 0.0){
                binding.vDotjkj.visibility = View.GONE
            }else {
                binding.vDotjkj.visibility = View.VISIBLE
                if (SystemUtil.isTablet(this)) {
                    binding.vDotjkj.visibility = View.GONE
                }
            }

            //体验课
            var experienceCount = it.resultMap.experienceCount
            var formalCount = it.resultMap.formalCount
            var bigCount = it.resultMap.bigCount
            var recordCount = it.resultMap.recordCount
            // Experience is counted in people (人), the other three in orders (单). The same raw
            // counts then set the progress bars.
            binding.tvExperenceNum.setText(experienceCount.toString()+"人")
            binding.tvSmallClassNum.setText(formalCount.toString()+"单")
            binding.tvBigClassNum.setText(bigCount.toString()+"单")
            binding.tvRecordNum.setText(recordCount.toString()+"单")
            binding.progressExperience.progress = experienceCount
            binding.progressSmall.progress = formalCount
            binding.progressBig.progress = bigCount
            binding.progressRecord.progress = recordCount
        })
    }

    /**
     * Turns a percent into a fraction rounded half-up to two places: 12.5f gives 0.125, then 0.13.
     */
    private   fun getTwoMath(parms:Float):Double{
        val d2 = BigDecimal(parms.toDouble() / 100.toDouble())
        return d2.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()//取两位
    }

    private fun getFormatPercentRate(dataValue: Float): String {
        // The "0.00" pattern keeps the leading zero, so 5f gives "5.00" and 0.5f gives "0.50".
        val format = DecimalFormat("0.00")
        return format.format(dataValue)
    }

    /**
     * The ".00" pattern drops the leading zero, so 0.5f formats as ".50", which toFloat still
     * reads as 0.5. The value keeps two decimals, using DecimalFormat's default half-even
     * rounding.
     */
    private fun getFormatPercentRateF(dataValue: Float): Float {
        val format = DecimalFormat(".00")
        return format.format(dataValue).toFloat()
    }



}
