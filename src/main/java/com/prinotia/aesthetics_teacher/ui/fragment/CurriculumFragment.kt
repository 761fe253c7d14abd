/*
 * Shows the lessons of one course as a list and marks a lesson as read once the user comes back
 * from it. setCurriculumData stores the course, name, role flag and user id, so it must be called
 * before lazyData reads them. lazyData builds the adapter around dataList and then fetches the
 * lessons from the server. Tapping a row opens the works list in student mode or the student list
 * otherwise, both with request code 17. onActivityResult then uses selectPos to flag that row.
 */
package com.prinotia.aesthetics_teacher.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.showMsg
import com.prinotia.aesthetics_teacher.adapter.CurriculumAdapter
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.been.CourseLesson
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.FragmentCurriculumBinding
import com.prinotia.aesthetics_teacher.ui.StudentListActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity

/**
 * 课程列表
 * */
class CurriculumFragment : BaseFragment<FragmentCurriculumBinding>() {
    /**
     * The adapter holds this same list instance, so it is refilled in place rather than replaced.
     */
    private val dataList = arrayListOf<CourseLesson>()
    private var courseId = 0
    private var courseName = ""
    private var isStudent = false
    private var userId = 0
    private lateinit var adapter: CurriculumAdapter
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup): () -> FragmentCurriculumBinding =
        { FragmentCurriculumBinding.inflate(inflater, container, false) }



    override fun lazyData() {
        binding.tvCourseName.text = courseName
        //适配器
        adapter = CurriculumAdapter(isStudent, dataList)
        // The lambda receives the tapped row index, which is used to index dataList.
        adapter.itemClickCheckListener = {
            if (isStudent) {
                startActivityForResult(
                    newIndexIntent(WorksListActivity::class.java)
                        .putExtra("courseLessonId", dataList[it].courseLessonId)
                        .putExtra("userId", userId), 17
                )
            } else {
                startActivityForResult(
                    newIndexIntent(StudentListActivity::class.java)
                        .putExtra("courseLessonId", dataList[it].courseLessonId)
                        .putExtra("courseId", courseId),17
                )
            }
            selectPos = it

        }

        binding.rvContent.adapter = adapter

        // Must run after adapter is assigned, because the success callback notifies the lateinit
        // adapter.
        getCourseLessonList(courseId)

    }

    override fun init() {

    }


    /**
     * 设置数据
     * */
    fun setCurriculumData(courseId: Int, courseName: String, isStudent: Boolean = false, userId: Int = 0) {
        this.courseId = courseId
        this.courseName = courseName
        this.isStudent = isStudent
        this.userId = userId
    }


    private fun getCourseLessonList(courseId: Int) {

        requestServer({ RepositoryManger.service.listCourseLesson(courseId) }, {
            // Clearing before adding replaces the old lessons instead of duplicating them on a
            // repeated load.
            dataList.clear()
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }, {
            // On failure, dataList and the adapter are left unchanged and only a message is shown.
            showMsg(it)
        })
    }

    private var selectPos = 0


    /**
     * 刷新为已读状态
     * */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so a cancelled return also marks the row as read.
        if (requestCode == 17){
            dataList[selectPos].isLook = true
            adapter.notifyItemChanged(selectPos)
        }

    }


}
