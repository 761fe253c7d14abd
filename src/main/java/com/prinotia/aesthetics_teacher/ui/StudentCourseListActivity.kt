/*
 * Shows the course list of the student whose userId arrives in the launching intent, with the
 * student's "userName" as the page title. init fills the title bar, binds the adapter, sets up the
 * empty and error views, and then calls getCourseList. Each fetch shows the loading view, then
 * swaps in the list, the empty view or the error view. Tapping a course opens CourseDetailActivity
 * in student mode.
 */
package com.prinotia.aesthetics_teacher.ui

import android.view.View

import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.CourseListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.UserCourse
import com.prinotia.aesthetics_teacher.databinding.ActivityStudentCourseListBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding

class StudentCourseListActivity : BaseActivity<ActivityStudentCourseListBinding>() {
    override fun getBinding(): () -> ActivityStudentCourseListBinding =
        { ActivityStudentCourseListBinding.inflate(layoutInflater) }
    val dataList = arrayListOf<UserCourse>()
    /**
     * The adapter is built on dataList itself, so refilling dataList and notifying the adapter
     * updates the list. The click lambda reads the userId field when tapped, so it gets the value
     * set in init.
     */
    private val adapter: CourseListAdapter by lazy {
        CourseListAdapter(dataList).apply {
            itemClickListener = {
                startActivity(
                    newIndexIntent(
                        CourseDetailActivity::class.java
                    ).putExtra("isStudent",true).putExtra("userId",userId).putExtra("courseId",dataList[it].courseId)
                )
            }
        }
    }
    private var userId = -1
    override fun init() {
        binding.titleBar.apply {
            ivBack.setOnClickListen {
                finish()
            }
            tvBarTitle.text = intent.getStringExtra("userName")
        }
        binding.rvContent.adapter = adapter
        initViewStatusManage(binding.rvContent, emptyViewBuilder = object : ViewStatusManger.EmptyViewBuilder {
            override fun emptyView(view: View) {
                LayoutEmptyViewBinding.bind(view).apply {
                    ivStatueImage.setImageResource(R.mipmap.ic_ep_course)
                    tvStatueContent.text = "暂无课程～"
                }
            }
        }, errorViewBuilder = object : ViewStatusManger.ErrorViewBuilder {
            override fun errorView(view: View) {
                LayoutErrorViewBinding.bind(view).apply {
                    tvRetry.setOnClickListen {
                        // Retry reloads using the userId field as it stands when tapped.
                        getCourseList(userId)
                    }
                }
            }
        })
        // A missing extra gives -1, and that value is still sent to the server.
        userId = intent.getIntExtra("userId", -1)
        getCourseList(userId)
    }

    fun getCourseList(userId: Int) {
        showLoadingView()
        requestServer(
            { RepositoryManger.service.studentCourseList(userId) }, {
                // Clearing before adding replaces the previous results instead of appending, so a
                // retry or reload never shows duplicates.
                dataList.clear()
                dataList.addAll(it)
                adapter.notifyDataSetChanged()
                // An empty server result shows the empty view with the "no courses" text and icon.
                if(dataList.size<=0){
                    showEmptyView()
                }else{
                    showDefaultView()
                }
            }, {
                // A failed request shows the error view with its retry button, and also shows the
                // failure message.
                showErrorView()
                showMsg(it)
            })

    }

}
