/*
 * Shows students grouped under letters, with a side letter bar that scrolls to the matching group.
 * On the first lazy load, the fragment does the following in order: pads the title for the status
 * bar, wires the side bar, adapter and search entry, registers the empty and error views, then
 * fetches. Pull-to-refresh and the error view's retry call the same getStudentList. That method
 * clears and refills dataList in place, then calls notifyDataSetChanged.
 */
package com.prinotia.aesthetics_teacher.ui.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.adapter.StudentListAdapter
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.databinding.FragmentStudentBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.ui.SearchActivity
import com.prinotia.aesthetics_teacher.ui.StudentCourseListActivity
import com.prinotia.aesthetics_teacher.wigth.CustomSideBar

class StudentFragment : BaseFragment<FragmentStudentBinding>() {

    /**
     * Each element is a letter group whose stuList holds its students. It is refilled in place,
     * never reassigned, because the adapter was built from it.
     */
    val dataList = arrayListOf<Student>()
    private val adapter by lazy {
        StudentListAdapter(dataList).apply {
            // groupPosition indexes dataList and childPosition indexes that group's stuList. For
            // example, (1, 2) opens the third student of the second group. A group with a null
            // stuList would throw here.
            itemClickListener = {
                groupPosition, childPosition ->
                newIndexIntent(StudentCourseListActivity::class.java)
                    .putExtra("userName", dataList[groupPosition].stuList!![childPosition].nickname)
                    .putExtra("userId", dataList[groupPosition].stuList!![childPosition].userId)
                    .let {
                        startActivity(it)
                    }
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> FragmentStudentBinding =
        { FragmentStudentBinding.inflate(inflater, container, false) }

    override fun lazyData() {

        // Push the title bar below the translucent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.tvTitle.setPadding(
                binding.tvTitle.paddingLeft,
                binding.tvTitle.paddingTop + ScreenUtil.statusBarHeight,
                binding.tvTitle.paddingRight,
                binding.tvTitle.paddingBottom
            )
        }
        // The overlay shows the chosen letter while the bar is touched. onNoChooseLetter hides it
        // again.
        binding.sideBar.chooseLetterChangedListener = object :
            CustomSideBar.OnChooseLetterChangedListener {
            override fun onChooseLetter(s: String) {
                binding.tvSelect.text = s
                binding.tvSelect.visibility = View.VISIBLE
                // This is a linear scan that stops at the first group whose group equals the
                // letter, and it uses that group's index as the scroll position. If no group
                // matches, the list does not move.
                for (i in dataList.indices) {
                    if (dataList[i].group == s) {
                        (binding.rvContent.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }

            override fun onNoChooseLetter() {
                binding.tvSelect.visibility = View.GONE
            }
        }
        binding.rvContent.adapter = this.adapter

        binding.tvTitle.setOnClickListen {
            newIndexIntent(SearchActivity::class.java).let {
                startActivity(it)
            }
        }

        // The empty view gets its own image and text. The error view's retry reruns the same
        // fetch.
        createStatue(
            binding.rlBg,
            emptyBuilder = object : ViewStatusManger.EmptyViewBuilder {
                override fun emptyView(view: View) {
                    LayoutEmptyViewBinding.bind(view).apply {

                        ivStatueImage.setImageResource(R.mipmap.ic_student_empty)
                        tvStatueContent.text = "暂无学生～"
                    }
                }
            },
            errorBuilder = object : ViewStatusManger.ErrorViewBuilder {
                override fun errorView(view: View) {
                    LayoutErrorViewBinding.bind(view).apply {
                        tvRetry.setOnClickListen {
                            getStudentList()
                        }
                    }

                }
            })
        // This runs after createStatue because getStudentList switches between the status views
        // registered above.
        getStudentList()
    }

    override fun initListener() {
        // Only refresh is enabled, since each fetch replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            getStudentList()
        }
    }

    override fun init() {
    }

    fun getStudentList() {
        // The full-screen loading view appears only when nothing is shown yet. A refresh with data
        // already present keeps the list and relies on the refresh header.
        if (dataList.size <= 0)
            showLoadingView()
        requestServer<List<Student>>({
            RepositoryManger.service.studentList("")
        }, {
            // On success the old contents are replaced rather than appended, so repeated refreshes
            // never duplicate groups.
            dataList.clear()
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
            if (dataList.size <= 0)
                showEmptyView()
            else showDefaultView()
        }, {
            // On failure the error view replaces the screen even if earlier data was loaded.
            showMsg(it)
            showErrorView()
        }, {
            // Ends the refresh header's animation once the request's final callback runs.
            binding.refreshLayout.finishRefresh()
        })
    }
}
