/*
 * Shows the teacher's courses, current or history, as a paged pull-to-refresh list and opens a
 * detail screen when a row is tapped. lazyData wires the refresh and load-more listeners, attaches
 * the adapter and status views, then fetches the first page. getCourseList advances pageNum before
 * each request, replaces the rows on page 1, appends them otherwise, and steps pageNum back on
 * failure. dataList is shared with the adapter, so each change to it is paired with a notify call.
 */
package com.prinotia.aesthetics_teacher.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.CourseListAdapter
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.UserCourse
import com.prinotia.aesthetics_teacher.databinding.FragmentCourseListBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.ui.CourseDetailActivity

class CourseListFragment(isHistory: Boolean = false) : BaseFragment<FragmentCourseListBinding>() {
    // Kept in the arguments, which the system hands back when it recreates the fragment.
    init { arguments = Bundle().apply { putBoolean("isHistory", isHistory) } }
    private val isHistory get() = requireArguments().getBoolean("isHistory")
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> FragmentCourseListBinding {
        return { FragmentCourseListBinding.inflate(inflater, container, false) }
    }
    override fun init() {
    }

    override fun lazyData() {
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Reset to 0 because getCourseList pre-increments, so the request asks for page 1
                // and the success path clears the old rows.
                pageNum = 0
                getCourseList()
            }
            setOnLoadMoreListener {
                getCourseList()
            }
        }
        binding.rvContent.adapter = courseAdapter
        createStatue(binding.rvContent, errorBuilder = object : ViewStatusManger.ErrorViewBuilder {
            override fun errorView(view: View) {
                LayoutErrorViewBinding.bind(view).apply {
                    tvRetry.setOnClickListen {
                        getCourseList()
                    }
                }
            }
        }, emptyBuilder = object : ViewStatusManger.EmptyViewBuilder {
            override fun emptyView(view: View) {
                LayoutEmptyViewBinding.bind(view).apply {
                    ivStatueImage.setImageResource(R.mipmap.ic_ep_course)
                    tvStatueContent.text = "暂无课程～"
                }
            }
        })
        // pageNum is still 0 here, so this first call requests page 1.
        getCourseList()
    }

    private var pageNum = 0
    private val dataList= arrayListOf<UserCourse>()
    private val courseAdapter by lazy {
        CourseListAdapter(dataList).apply {
            // The lambda's argument is the clicked position, used directly as an index into
            // dataList.
            itemClickListener = {
                startActivity(newIndexIntent(CourseDetailActivity::class.java).putExtra("courseId", dataList[it].courseId))
                Log.e("课程ID=====", "${dataList[it].courseId}")
            }
        }
    }
    fun getCourseList(){
        // The full loading view appears only while the list is empty, so refresh and load-more
        // keep the current rows on screen.
        if (dataList.size<=0){
            showLoadingView()
        }
        // The second argument is 1 for current courses and 0 for history
        requestServer({RepositoryManger.service.teacherCourseList(++pageNum,if (isHistory) 0 else 1)},{
            // Count taken before appending: with 10 rows and a new page of 10, this gives
            // notifyItemRangeInserted(10, 10).
            val size = courseAdapter.itemCount
            if (pageNum == 1) dataList.clear()
            dataList.addAll(it.result)
            if (dataList.size<=0){
                showEmptyView()
            }else{
                if (pageNum == 1)
                    courseAdapter.notifyDataSetChanged()
                else
                    courseAdapter.notifyItemRangeInserted(size,it.result.size)
                showDefaultView()
            }
            // On the last page, load-more is switched off until a refresh.
            binding.refreshLayout.setNoMoreData(it.isLastPage())
        },{
            showMsg(it)
            // Undoes the pre-increment so a retry asks for the same page: a failed page 3 drops
            // pageNum back to 2, and the next call requests 3 again.
            --pageNum
            // With rows already shown, only the message appears and the old rows stay.
            if (dataList.size <=0)
                showErrorView()
        },{
            // Both indicators are stopped because either the refresh or the load-more listener may
            // have started this request.
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        })
    }
}
