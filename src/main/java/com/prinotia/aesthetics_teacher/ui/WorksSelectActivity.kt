/*
 * Fetches a student's works for one lesson and shows them in a spaced grid, where the user marks
 * one work. Confirming opens ClassReportActivity with the chosen work and a parameter object
 * holding its image id, the lesson id and the user id. Both ids come from intent extras and are
 * kept in fields, so the first load and the error view's retry request the same list. getWorksList
 * switches the status view between loading, empty, error and content. selectPosition links the
 * adapter's child clicks to the confirm button.
 */
package com.prinotia.aesthetics_teacher.ui

import android.view.View
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.ViewStatusManger
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.adapter.WorksListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.databinding.ActivityWorksSelectBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutEmptyViewBinding
import com.prinotia.aesthetics_teacher.databinding.LayoutErrorViewBinding
import com.prinotia.aesthetics_teacher.wigth.SpaceItemDecoration

class WorksSelectActivity : BaseActivity<ActivityWorksSelectBinding>() {
    /**
     * The adapter holds this same list, so edits here appear only after notifyDataSetChanged.
     */
    private val dataList = arrayListOf<Works>()
    private val adapter by lazy {
        WorksListAdapter(dataList).apply {
            itemClickListener = {
            }
        }
    }
    private var userId: Int = -1
    private var courseLessonId: Int = -1
    /**
     * Index into dataList of the picked work. It stays -1 until a child click sets it.
     */
    private var selectPosition=-1
    override fun getBinding(): () -> ActivityWorksSelectBinding {
        return { ActivityWorksSelectBinding.inflate(layoutInflater)
        }
    }
    override fun init() {
        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.text = "作品选择"
        binding.rvContent.addItemDecoration(SpaceItemDecoration(2, ScreenUtil.dip2px(20F), true))
        binding.rvContent.adapter = adapter
        // The retry handler reads courseLessonId and userId when it runs, not here. It therefore
        // uses the extras assigned a few lines below.
        initViewStatusManage(binding.rvContent,
            errorViewBuilder = object : ViewStatusManger.ErrorViewBuilder{
                override fun errorView(view: View) {

                    LayoutErrorViewBinding.bind(view).apply {
                        tvRetry.setOnClickListen {
                            getWorksList(courseLessonId,userId)
                        }
                    }
                }

            }
            ,
            emptyViewBuilder = object : ViewStatusManger.EmptyViewBuilder{
                override fun emptyView(view: View) {
                    LayoutEmptyViewBinding.bind(view).apply {
                        this.ivStatueImage.setImageResource(R.mipmap.ic_ep_works)
                        this.tvStatueContent.text = "暂无作品～"
                    }
                }

            }
        )
        // Both ids are read before getWorksList is called at the end of init, which depends on
        // them. A missing extra falls back to -1.
        userId = intent.getIntExtra("userId", -1)
        courseLessonId = intent.getIntExtra("courseLessonId", -1)
        // The clicked position becomes the only entry flagged 1. For example, tapping index 2 of
        // four works leaves ifSelected as 0, 0, 1, 0.
        adapter.itemChildClickListener = {
            this.selectPosition=it
            for (i in 0 until dataList.size) {
                if (i == it) {
                    dataList[i].ifSelected=1
                } else {
                    dataList[i].ifSelected=0
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding.tvEnsure.setOnClickListen {
            // Confirming is refused until a work has been picked.
            if (selectPosition==-1){
                showMsg(this, "请选择作品")
            }else{
                 // This WorksListActivity instance only carries abilityReportParam, which is sent
                 // as the "params" extra.
                 var worksListActivity =WorksListActivity().apply {
                    abilityReportParam.userWorkImgId=dataList[selectPosition].userWorkImgId
                    abilityReportParam.courseLessonId=courseLessonId
                    abilityReportParam.userId=this@WorksSelectActivity.userId
                }
                // The works entry and the parameter object are both taken from the same
                // selectPosition, so they describe one work.
                startActivity(newIndexIntent(ClassReportActivity::class.java)
                    .putExtra("works",dataList[selectPosition])
                    .putExtra("params",worksListActivity.abilityReportParam))
                // Closing this screen means going back from the report does not return to the
                // selection.
                finish()

            }
        }
       getWorksList(courseLessonId, userId)
    }

    fun getWorksList(courseLessonId: Int, userId: Int) {
        // The loading view appears only when nothing is shown yet, so a later request keeps any
        // works already on screen.
        if (dataList.size<=0)  showLoadingView()

        requestServer(
            {
                RepositoryManger.service.studentWorksList(courseLessonId, userId)
            }, {
                if (it.isEmpty()) {
                    showEmptyView()
                } else {
                    // The list is replaced, not added to, so a repeated fetch does not duplicate
                    // entries.
                    dataList.clear()
                    for (works in it) {
                        works.isSelect = "1"
                    }
                    dataList.addAll(it)
                    adapter.notifyDataSetChanged()
                    showDefaultView()
                }
            }, {
                // On failure the error view, with its retry, replaces the content, and the message
                // from the failure is shown.
                showErrorView()
                showMsg(this, it)
            }, {
            }
        )
    }
}
