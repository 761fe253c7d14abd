/*
 * Shows the students of one course lesson, grouped by letter with a side bar for jumping, and
 * opens a works screen for a tapped student. init sets up the title bar, side bar, adapter and
 * status views, reads the ids from the intent, then loads with getStudentList. getStudentList
 * shows loading, fetches through requestServer, refills dataList in place and switches to the
 * empty, default or error view.
 */
package com.prinotia.aesthetics_teacher.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.StudentListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityStudentListBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.wigth.CustomSideBar

class StudentListActivity : BaseActivity<ActivityStudentListBinding>() {

    override fun getBinding() = { ActivityStudentListBinding.inflate(layoutInflater) }


    /**
     * Stays -1 until init reads the intent, and stays -1 if the extra is missing; that value is
     * still sent in the request.
     */
    var courseLessonId: Int = -1
    /**
     * The adapter holds this same list object, so it is refilled in place and never reassigned.
     */
    val dataList: ArrayList<Student> = arrayListOf()

    /**
     * Built lazily on first use in init; the RecyclerView and getStudentList then share this one
     * instance.
     */
    private val adapter : StudentListAdapter by lazy {
        StudentListAdapter(dataList).apply {
            // position picks the outer dataList entry and positionInner the student inside its
            // stuList, which must be non-null. courseLessonId is read at click time, so it is the
            // value set in init.
            itemClickListener = { position, positionInner ->
                startActivity(this@StudentListActivity.newIndexIntent<WorksListActivity>()
                    .putExtra("courseLessonId",courseLessonId)
                    .putExtra("userId",this@StudentListActivity.dataList[position].stuList!![positionInner].userId))
            }
        }
    }

    override fun init() {
        binding.titleBar.run {
            ivBack.setOnClickListen { finish() }
            tvBarTitle.text = "查看学生"
        }
        binding.sideBar.chooseLetterChangedListener = object :
            CustomSideBar.OnChooseLetterChangedListener {
            override fun onChooseLetter(letter: String) {
                binding.tvSelect.run {
                    text = letter
                    visibility = View.VISIBLE
                }
                /* 该字母首次出现的位置 */
                for (i in dataList.indices) {
                    // The scan stops at the first match. For example, with groups A, B, B, C and
                    // letter B, it scrolls to index 1 at offset 0. With no match, nothing scrolls
                    // but the letter still shows.
                    if (dataList[i].group == letter) {
                        (binding.rvContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i,0);
                        break
                    }
                }

            }

            override fun onNoChooseLetter() {
                binding.tvSelect.run {
                    visibility = View.GONE
                }
            }
        }
        binding.rvContent.run {
            adapter = this@StudentListActivity.adapter
        }

        // Missing extras fall back to -1.
        courseLessonId = intent.getIntExtra("courseLessonId",-1)
        val courseId =  intent.getIntExtra("courseId",-1)


        initViewStatusManage(
            binding.rlBg,
            errorViewBuilder = object : ViewStatusManger.ErrorViewBuilder {
                override fun errorView(errorView: View) {
                    LayoutErrorViewBinding.bind(errorView).run {
                        tvRetry.setOnClickListen {
                            // Retry reuses the courseId read in init and the current
                            // courseLessonId field.
                            getStudentList(courseLessonId,courseId)
                        }
                    }
                }
            },
            emptyViewBuilder = object : ViewStatusManger.EmptyViewBuilder {
                override fun emptyView(emptyView: View) {
                    LayoutEmptyViewBinding.bind(emptyView).run {
                        ivStatueImage.setImageResource(R.mipmap.ic_student_empty)
                        tvStatueContent.text="暂无学生～"
                    }
                }
            }
        )

        // Runs last, once the adapter and status views are set up.
        getStudentList(courseLessonId,courseId)
    }

    fun getStudentList(courseLessonId: Int,courseId: Int) {
        showLoadingView()
        requestServer({RepositoryManger.service.courseStudentList(courseLessonId,courseId)},
            {list->
               dataList.clear()
                dataList.addAll(list)
                adapter.notifyDataSetChanged()

                // An empty result shows the empty view, not the error view.
                if (dataList.size<=0){
                    showEmptyView()
                }else{
                    showDefaultView()
                }

            },
            {
                // After the message, the error view's retry button calls this method again.
                showMsg(it)
                showErrorView()
            })
    }
}
