/*
 * Shows one student's works for a course lesson in a two-column list, and lets the teacher open a
 * work or view or start a report. init wires the title bar, the report button, the list and the
 * empty and error views, reads the userId and courseLessonId extras, then runs the works request
 * and the report request. onResume runs both requests again, and pull-to-refresh runs only the
 * works request. The report request stores hasReport, which the report button reads to choose its
 * action. dataList is shared by the adapter, the item click handler and the report button.
 */
package com.prinotia.aesthetics_teacher.ui

import android.view.View
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.adapter.WorksListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.databinding.ActivityWorksListBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.wigth.SpaceItemDecoration

class WorksListActivity : BaseActivity<ActivityWorksListBinding>() {

    var abilityReportParam = AbilityReportParam()
    /**
     * These ids stay -1 when the extra is missing, and -1 is then sent to the server as is.
     */
    private var userId: Int = -1
    /**
     * Stays -1 until a report response arrives, so until then a tap on the report button takes the
     * start-a-report branch.
     */
    private var hasReport = -1
    private var courseLessonId: Int = -1
    private val dataList = arrayListOf<Works>()
    /**
     * The click handler gets a position and looks it up in dataList, so positions must match the
     * rows the adapter shows.
     */
    private val adapter by lazy {
        WorksListAdapter(dataList).apply {
            itemClickListener = {
                startActivity(
                    newIndexIntent(
                        this@WorksListActivity,
                        WorksDetailActivity::class.java
                    ).putExtra("works", dataList[it])
                )
            }
        }
    }

    /**
     * Returns a function that inflates the layout, not the binding itself.
     */
    override fun getBinding() = { ActivityWorksListBinding.inflate(layoutInflater) }

    override fun init() {
        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.text = "作品"
        initListen()
        binding.rvContent.addItemDecoration(
            SpaceItemDecoration(
                2,
                ScreenUtil.dip2px(20f),
                true
            )
        )
        binding.rvContent.adapter = adapter

        initViewStatusManage(binding.rvContent, emptyViewBuilder = object : ViewStatusManger.EmptyViewBuilder {
            override fun emptyView(view: View) {
                LayoutEmptyViewBinding.bind(view).run {
                    ivStatueImage.setImageResource(R.mipmap.ic_ep_works)
                    tvStatueContent.text = "暂无作品～"
                }
            }

        }, errorViewBuilder = object : ViewStatusManger.ErrorViewBuilder {
            override fun errorView(view: View) {
                LayoutErrorViewBinding.bind(view).run {
                    tvRetry.setOnClickListen {
                        // The listener reads the fields when tapped, so the ids assigned further
                        // down are used even though this builder is created first. Either request
                        // may have failed, so both run again.
                        getWorksList(courseLessonId, userId)
                        getEvaluationReport(courseLessonId, userId)
                    }
                }
            }
        })

        // The extras are read after the listeners are set, but before any request, so every
        // request below uses these ids.
        userId = intent.getIntExtra("userId", -1)
        courseLessonId = intent.getIntExtra("courseLessonId", -1)
        // studentWorksList takes no page argument, so the whole list comes in one response and
        // only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            getWorksList(courseLessonId, userId)
        }
        getWorksList(courseLessonId, userId)
        getEvaluationReport(courseLessonId, userId)
    }

    // Opens an existing report, or starts a new one from the single work or from a work selection
    private fun initListen() {
        binding.tvReport.setOnClickListen {
            // A value of 1 matches the "查看报告" label set by the report request.
            if (hasReport == 1) {
                startActivity(
                    newIndexIntent(
                        this@WorksListActivity,
                        WebActivity::class.java
                    )
                        .putExtra("isHtml", false)
                        .putExtra("loadUrl", "https://h5.example/app/#/testReport?courseLessonId=${courseLessonId}&userId=${userId}")
                )
            } else {
                // Example: one work goes straight to ClassReportActivity with that work. Three
                // works fail this test and pass the next one, so they open WorksSelectActivity.
                // Zero works only show the message.
                if (adapter.itemCount == 1) {
                    // The same param object is filled again on every tap, so each launch carries
                    // the current ids and the first work's image id.
                    abilityReportParam.courseLessonId = courseLessonId
                    abilityReportParam.userId = userId
                    abilityReportParam.userWorkImgId = dataList[0].userWorkImgId
                    startActivity(
                        newIndexIntent(
                            this@WorksListActivity, ClassReportActivity::class.java
                        ).putExtra("works", dataList[0]).putExtra("params", abilityReportParam)
                    )
                } else if (adapter.itemCount >= 1) {
                    startActivity(
                        newIndexIntent(
                            this@WorksListActivity,
                            WorksSelectActivity::class.java
                        ).putExtra("courseLessonId", courseLessonId).putExtra("userId", userId)
                    )
                }else{
                    showMsg(this, "学员还未上传作品")
                }
            }
        }
    }

    private fun getWorksList(courseLessonId: Int, userId: Int) {
        // The loading view appears only when nothing is listed yet, so a refresh or a resume keeps
        // the current works on screen.
        if (dataList.size <= 0) showLoadingView()
        requestServer(
            function = {
                RepositoryManger.service.studentWorksList(courseLessonId, userId)
            },
            success = {
                if (it.isEmpty()) {
                    // No works now: earlier ones are dropped, so the report button finds none.
                    dataList.clear()
                    adapter.notifyDataSetChanged()
                    showEmptyView()
                } else {
                    // The list is replaced rather than appended to, so the repeated requests from
                    // onResume and refresh don't duplicate works.
                    dataList.clear()
                    dataList.addAll(it)
                    adapter.notifyDataSetChanged()
                    showDefaultView()
                }
            },
            fail = {
                showErrorView()
                showMsg(this, it)
            },
            complete = {
                binding.refreshLayout.finishRefresh()
            }
        )
    }

    private fun getEvaluationReport(courseLessonId: Int, userId: Int) {
        // A failure here shows the error view even if the works loaded. Its retry then runs both
        // requests.
        requestServer(
            function = {
                RepositoryManger.service.getEvaluationReport(courseLessonId, userId)
            }, success = {
                hasReport = it.hasReport
                if (it.courseType == 1) {
                    // The button is shown only for course type 1. Any other type hides it, but
                    // hasReport is still stored.
                    binding.tvReport.visibility = View.VISIBLE
                    if (it.hasReport == 1) {
                        // The label follows hasReport, the same value the click handler tests.
                        binding.tvReport.text = "查看报告"
                    } else {
                        binding.tvReport.text = "生成报告"
                    }
                } else {
                    binding.tvReport.visibility = View.GONE
                }
            }, fail = {
                showErrorView()
                showMsg(this, it)
            }, complete = {
            })
    }


    /**
     * Both requests run again on each resume, so works or a report changed on another screen show
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        getWorksList(courseLessonId, userId)
        getEvaluationReport(courseLessonId, userId)
    }

}
