/*
 * Shows the progress file images for the lesson and user passed in the "params" extra, and lets
 * the teacher preview or generate a classroom report for them. init wires the title bar and
 * buttons, attaches the adapter to the list, reads params and then starts the list request. The
 * list request fills dataList, which the adapter shares, and then refreshes the adapter. Both
 * button actions depend on params having been read in init, because they dereference it with !!.
 */
package com.prinotia.aesthetics_teacher.ui

import android.util.Log
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.adapter.ProgressFileListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityProgressFilesBinding
import com.prinotia.aesthetics_teacher.wigth.SpaceItemDecoration

class ProgressFilesActivity : BaseActivity<ActivityProgressFilesBinding>() {
    private val dataList = ArrayList<String>()
    private val adapter by lazy { ProgressFileListAdapter(dataList) }
    private var params: AbilityReportParam? = null

    override fun getBinding(): () -> ActivityProgressFilesBinding {
        return { ActivityProgressFilesBinding.inflate(layoutInflater) }
    }

    override fun init() {
        binding.titleBar.ivBack.setOnClickListen { finish() }
        binding.titleBar.tvBarTitle.text = "进步档案"
        initListen()
        // The spacing is given in dp and converted to pixels with ScreenUtil.dip2px before it is
        // passed to the decoration.
        binding.rvContent.addItemDecoration(SpaceItemDecoration(2, ScreenUtil.dip2px(20f), true))
        binding.rvContent.adapter = adapter
        // This non-nullable cast throws if the extra is missing, so callers must always supply an
        // AbilityReportParam under "params".
        params = intent.getSerializableExtra("params") as AbilityReportParam
        Log.e("传过来的参数模型params====", "$params")
        getProgressFileList()
    }

    private fun initListen() {
        //预览报告
        binding.tvLook.setOnClickListen { getPreviewEvaluationReport() }
        //生成课堂报告
        binding.tvCreate.setOnClickListen { saveEvaluationReport() }
    }

    /**
     *数据请求
     **/
    private fun getProgressFileList() {
        // The loading view appears only while nothing is listed yet.
        if (dataList.size <= 0) {
            showLoadingView()
        }
        this.requestServer({ RepositoryManger.service.getProgressFileList() }, {
            // An empty response shows the empty view and leaves dataList as it was.
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                dataList.clear()
                // Each response item adds two entries, major image then minor image, so 3 items
                // give 6 strings in the order major0, minor0, major1, minor1, major2, minor2.
                it.indices.forEach { index ->
                    dataList.add(it[index].majorImage)
                    dataList.add(it[index].minorImage)
                }
                adapter.notifyDataSetChanged()
                showDefaultView()
            }
            Log.e("进步档案 = ", "$it")
        }, {
            showErrorView()
            showMsg(it)
        }, {

        })
    }

    /**预览评估报告**/
    private fun getPreviewEvaluationReport() {
        // The response body is only logged; the web page URL is built from the courseLessonId and
        // userId in params.
        this.requestServer({ RepositoryManger.service.getpreviewEvaluationReport(params!!) }, {
            val courseLessonId = params!!.courseLessonId
            val userId = params!!.userId
            startActivity(
                newIndexIntent(this, WebActivity::class.java)
                    .putExtra("isHtml", false)
                    .putExtra(
                        "loadUrl",
                        "https://report.example/h5/#/testReport?courseLessonId=${courseLessonId}&userId=${userId}"
                    )
            )
            Log.e("预览报告 = ", "$it")
        }, {
            showErrorView()
            showMsg(it)
        }, {

        })
    }

    /**生成课堂报告**/
    private fun saveEvaluationReport() {
        this.requestServer({ RepositoryManger.service.saveEvaluationReport(params!!) }, {
            showMsg("已经生成课堂报告")
            startActivity(
                newIndexIntent(
                    this,
                    WorksListActivity::class.java
                ).putExtra("courseLessonId", params!!.courseLessonId)
                    .putExtra("userId", params!!.userId)
            )
            // params is replaced only after the intent extras have copied the old ids, so
            // WorksListActivity still receives the saved lesson and user.
            params = AbilityReportParam()
            this.finish()
        }, {
            showErrorView()
            showMsg(it)
        }, {

        })
    }

}
