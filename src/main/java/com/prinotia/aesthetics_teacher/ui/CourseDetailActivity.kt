/*
 * Shows a course's details. The activity requests the course by the id passed in its intent, fills
 * in the cover, name and teacher, then builds a tabbed pager with a matching indicator. The pager
 * holds a curriculum fragment and one or two HTML image fragments. The request starts only after
 * the title bar has been measured and the toolbar resized to match it. Scrolling the app bar fades
 * in the title bar's background and title, and the course type in the response fixes how many tabs
 * exist.
 */
package com.prinotia.aesthetics_teacher.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.ViewStatusManger
import com.google.android.material.appbar.AppBarLayout
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.adapter.CourseDetailPagerAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityCourseDetailBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.ui.fragment.CurriculumFragment
import com.prinotia.aesthetics_teacher.ui.fragment.ImageFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import kotlin.math.abs

class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>() {

    /**
     * Set from the response when courseType is 1. It must be set before titleDataList or
     * fragmentList is first read, because both lazy lists read it once and keep that result.
     */
    private var isExperience = false

    override fun getBinding(): () -> ActivityCourseDetailBinding = {
        ActivityCourseDetailBinding.inflate(layoutInflater)
    }

    /**
     * Tab titles, in the same order as fragmentList so that index i names page i. An experience
     * course gets two titles and any other course gets three.
     */
    private val titleDataList by lazy {
        val data = ArrayList<String>()
        data.add("课表")
        if (!isExperience) data.add("大纲")
        data.add("详情")
        data
    }

    private val imageFragment1 by lazy {
        ImageFragment()
    }

    private val imageFragment2 by lazy {
        ImageFragment()
    }

    private val curriculumFragment by lazy {
        CurriculumFragment()
    }

    /**
     * Pages for the pager: the curriculum first, the outline page only for non-experience courses,
     * and the summary page last. Built on first access and never rebuilt.
     */
    private val fragmentList by lazy {
        val data = ArrayList<Fragment>()
        data.add(curriculumFragment)
        if (!isExperience) data.add(imageFragment2)
        data.add(imageFragment1)
        data
    }

    override fun init() {
        binding.titleBar.run {
            ivBack.setOnClickListen {
                finish()
            }
            ivBack.setImageResource(R.mipmap.ic_back2)
            tvBarTitle.text = "课程详情"
            // Starts fully transparent to match the zero-offset state of the scroll listener. Tag
            // 1 marks the bar as not yet in its opaque state.
            titleBar.background.mutate().alpha = 0
            titleBar.tag = 1
            tvBarTitle.setTextColor(
                Color.argb(
                    0,
                    255,
                    255,
                    255
                )
            )
            // Posted so the title bar has been measured before its height is copied to the
            // toolbar. The lambda runs after init returns, so it reads courseId after the
            // assignment below has run.
            titleBar.post {
                binding.toolbar.let {
                    it.layoutParams = it.layoutParams.apply {
                        height = titleBar.measuredHeight
                    }
                    getCourseDetail(courseId)
                }
            }
        }
        // There are at most three pages, so a limit of 3 keeps every page alive once it has been
        // created.
        binding.vpContent.offscreenPageLimit = 3
        // Falls back to -1 when the caller supplies no id, and that value is still sent to the
        // server.
        courseId = intent.getIntExtra("courseId", -1)
        initViewStatusManage(binding.clBg, errorViewBuilder = object: ViewStatusManger.ErrorViewBuilder {
            override fun errorView(view: View) {
                LayoutErrorViewBinding.bind(view).run {
                    // Retry repeats the whole request, including showing the loading view.
                    tvRetry.setOnClickListen {
                        getCourseDetail(courseId)
                    }
                }
            }
        })
    }

    override fun initListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Scroll distance over which the fade runs. The title bar reaches full opacity
                // once the app bar has scrolled by the cover height minus the title bar height.
                val height = binding.ivCover.measuredHeight - binding.titleBar.titleBar.measuredHeight
                if (abs(verticalOffset) < height) {
                    // For example, a 600 px cover and a 150 px bar give a range of 450. An offset
                    // of -225 then gives alpha 0.5, so the background and title alpha become 127.
                    val alpha = abs(verticalOffset) * 1f / height
                    binding.titleBar.root.background.mutate().alpha = (alpha * 255).toInt()
                    binding.titleBar.tvBarTitle.setTextColor(
                        Color.argb(
                            (alpha * 255).toInt(),
                            255,
                            255,
                            255
                        )
                    )
                    binding.titleBar.titleBar.tag = 1
                } else {
                    // Tag 0 means the opaque state is already applied, so offsets past the range
                    // skip redundant updates. The branch above sets the tag back to 1 whenever the
                    // bar is partly transparent again.
                    if (binding.titleBar.titleBar.tag as Int != 0) {
                        binding.titleBar.titleBar.tag = 0
                        binding.titleBar.titleBar.background.mutate().alpha = 255
                        binding.titleBar.tvBarTitle.setTextColor(
                            Color.argb(
                                255,
                                255,
                                255,
                                255
                            )
                        )
                    }
                }
            }
        })
    }

    private var courseId = -1

    private fun configIndicator(titleList: ArrayList<String>) {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two or three titles across the full width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#07715C")
                colorTransitionPagerTitleView.text = titleList[index]
                colorTransitionPagerTitleView.textSize = 15f
                colorTransitionPagerTitleView.setOnClickListener {
                    // Tapping a title switches the pager. ViewPagerHelper.bind below feeds pager
                    // scrolling back into the indicator.
                    binding.vpContent.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(Color.parseColor("#07715C"))
                indicator.lineHeight = ScreenUtil.dip2px(2f).toFloat()
                indicator.roundRadius = ScreenUtil.dip2px(10f).toFloat()
                return indicator
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent)
    }

    private fun getCourseDetail(courseId: Int) {
        showLoadingView()
        requestServer(
            {
                RepositoryManger.service.courseDetail(courseId)
            },
            {
                showDefaultView()
                // Must come before fragmentList and titleDataList are touched below, because both
                // lazy lists read this flag on first access.
                isExperience = it.courseType == 1
                ImageLoader.with(binding.ivCover.context)
                    .centerCrop()
                    .url(it.coverPath.addServerHead())
                    .show(binding.ivCover)
                binding.tvTitle.text = it.courseName
                binding.tvTeach.text = "主讲老师：${it.teacherName}"
                //争取在懒加载之前弄完
                binding.vpContent.adapter = CourseDetailPagerAdapter(supportFragmentManager, fragmentList)
                // Reads the same experience flag as the adapter's list, so each title lines up
                // with its page.
                configIndicator(titleDataList)
                imageFragment1.setContentResource(it.summaryHtml)
                // The outline fragment gets content only when it is part of the pager.
                if (!isExperience) imageFragment2.setContentResource(it.courseOutlineHtml)
                // Passes the course along with the launch intent's isStudent flag (default false)
                // and userId (default -1).
                curriculumFragment.setCurriculumData(
                    courseId,
                    it.courseName,
                    intent.getBooleanExtra("isStudent", false),
                    intent.getIntExtra("userId", -1)
                )
            }, {
                // On failure the message is shown, and the error view offers a retry through the
                // listener set in init.
                showMsg(it)
                showErrorView()
            }
        )
    }
}
