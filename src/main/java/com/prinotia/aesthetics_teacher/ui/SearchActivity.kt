/*
 * Searches students by the text typed into the search field and shows the results in a two-level
 * list, where tapping an entry opens that entry's course list. Releasing Enter either shows a
 * prompt for empty text or hides the keyboard and sends the request. On success, the shared
 * dataList is refilled in place and the adapter is refreshed; on failure, the error is shown.
 */
package com.prinotia.aesthetics_teacher.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.prinotia.aesthetics_teacher.adapter.StudentListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.databinding.ActivitySearchBinding

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    /**
     * The adapter holds this same list instance, so results must be changed in place; assigning a
     * new list would leave the adapter showing stale data.
     */
    val dataList: ArrayList<Student> = arrayListOf()
    private val adapter by lazy {
        StudentListAdapter(dataList).apply {
            // firstPosition picks the group in dataList and secondPosition picks the entry in that
            // group's stuList; the non-null assertion throws if stuList is null.
            itemClickListener = { firstPosition, secondPosition ->
                startActivity(newIndexIntent(
                    this@SearchActivity,
                    StudentCourseListActivity::class.java
                ).putExtra("userName", dataList[firstPosition].stuList!![secondPosition].nickname)
                    .putExtra("userId", dataList[firstPosition].stuList!![secondPosition].userId)
                   )

            }
        }
    }

    override fun getBinding(): () -> ActivitySearchBinding {
        return { ActivitySearchBinding.inflate(layoutInflater) }
    }

    override fun init() {
        binding.rvContent.adapter = adapter
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListen { finish() }
        binding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Matching only ACTION_UP makes one Enter press search once rather than on both
                // key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {//修改回车键功能
                    val searchMsg = binding.etSearch.text.toString()
                    if (searchMsg.isEmpty()) {
                        showMsg(this@SearchActivity, "请输入你想搜索的内容")
                    } else {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                            hideSoftInputFromWindow(
                                binding.etSearch.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                            )
                        }
                        //关闭软键盘
                        getStudentList(searchMsg)
                    }
                }
                // Returning false leaves the key event unconsumed, so the field's default handling
                // still runs.
                return false
            }
        })
    }

    private fun getStudentList(searchContent: String) {
        requestServer({ RepositoryManger.service.studentList(searchContent) }, {
            if (it.isEmpty()) {
                showMsg(this, "暂无结果")
            }
            // Clearing first makes each search replace the old results, so an empty response
            // leaves the list empty.
            dataList.clear()
            dataList.addAll(it)

            adapter.apply {
                notifyDataSetChanged()
            }
        }, {
            // On failure dataList is untouched, so the previous results stay on screen.
            showMsg(this, it)
        })

    }
}
