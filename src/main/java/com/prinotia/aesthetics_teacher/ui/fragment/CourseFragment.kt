package com.prinotia.aesthetics_teacher.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.CourseListVPAdapter
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.FragmentCourseBinding
import com.prinotia.aesthetics_teacher.ui.SettingActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CourseFragment : BaseFragment<FragmentCourseBinding>() {
    /**
     * Titles are indexed by page position, so their order must follow the pages in the pager.
     */
    private val titleList = arrayListOf("进行中的课程", "往期课程")

    override fun init() {
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): () -> FragmentCourseBinding {
        // Passing false leaves attaching the view to the fragment; the container only supplies
        // layout params.
        return { FragmentCourseBinding.inflate(inflater, container, false) }
    }

    override fun lazyData() {
        //适配刘海
        with(binding.titleBar) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Adds the status bar height to the existing top padding so the bar's content
                // clears the status bar; running this twice would add it twice.
                titleBar.setPadding(
                    titleBar.paddingLeft,
                    titleBar.paddingTop + ScreenUtil.statusBarHeight,
                    titleBar.paddingRight,
                    titleBar.paddingBottom
                )
            }
            ivBack.visibility = View.GONE
            tvBarTitle.text = "课程"
            ivRight.visibility = View.GONE
            ivRight.setImageResource(R.mipmap.ic_setting)
            ivRight.setOnClickListen {
                startActivity(newIndexIntent(this@CourseFragment, SettingActivity::class.java))
            }
        }

        configIndicator(titleList)

        with(binding.vpContent) {
            // With two pages this keeps both alive, so switching tabs never rebuilds a page.
            offscreenPageLimit = 2
            // Pages are nested fragments, so they must use this fragment's child manager.
            adapter = CourseListVPAdapter(childFragmentManager)
        }
    }

    //选项指示器配置
    private fun configIndicator(titleList: ArrayList<String>) {
        val commonNavigator = CommonNavigator(context)
        // Spreads the titles evenly across the full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = Color.parseColor("#333333");
                titleView.selectedColor = Color.parseColor("#07715C");
                titleView.text = titleList[index]
                titleView.textSize = 15f
                // Taps change the page; the binding below moves the indicator to match.
                titleView.setOnClickListener {
                    binding.vpContent.currentItem = index
                }
                return titleView
            }


            override fun getIndicator(context: Context?): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Same colour as the selected title text.
                linePagerIndicator.setColors(
                    Color.parseColor("#07715C")
                );
                linePagerIndicator.lineHeight = ScreenUtil.dip2px(2f).toFloat()
                linePagerIndicator.roundRadius =
                    ScreenUtil.dip2px(10f).toFloat()
                return linePagerIndicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Forwards pager scroll events to the indicator; the navigator must be set first.
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent)
    }

    override fun onResume() {
        super.onResume()
    }


    private fun checkNewMsg() {
        requestServer({ RepositoryManger.service.getNewCount() },
            {
                // Any count of zero or less hides the dot.
                if (it.count > 0) {
                    binding.titleBar.vDot.visibility = View.VISIBLE
                } else {
                    binding.titleBar.vDot.visibility = View.GONE
                }
            })
    }

}
