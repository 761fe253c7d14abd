/*
 * Shows the ability list fetched from the server. On Next, it collects one chosen item per ability
 * into the incoming report parameter and opens the curriculum plan screen. dataList is shared with
 * the adapter, so the fetch callback refills it in place and then notifies the adapter. If Next
 * runs before any abilities load, it forwards an empty selection list.
 */
package com.prinotia.aesthetics_teacher.ui

import android.util.Log
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.prinotia.aesthetics_teacher.adapter.AbilityReviewAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.EvaluationAbility
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.AbilityBean
import com.prinotia.aesthetics_teacher.databinding.ActivityAbilityReviewBinding

class AbilityReviewActivity : BaseActivity<ActivityAbilityReviewBinding>() {
    private val dataList = ArrayList<AbilityBean>()
    private val adapter by lazy { AbilityReviewAdapter(dataList) }
    override fun getBinding(): () -> ActivityAbilityReviewBinding {
        return { ActivityAbilityReviewBinding.inflate(layoutInflater) }
    }

    override fun init() {
        binding.titleBar.ivBack.setOnClickListen { finish() }
        binding.titleBar.tvBarTitle.text = "能力点评"
        // The caller must put an AbilityReportParam under "params"; a missing extra or one of a
        // different type throws at this cast.
        val param = intent.getSerializableExtra("params") as AbilityReportParam
        binding.tvNext.setOnClickListen {
            val list = ArrayList<EvaluationAbility>()
            // every ability needs a selected item before moving on
            for (i in 0 until dataList.size) {
                val bean = dataList[i]
                var flag = false
                val ability = EvaluationAbility()
                ability.evaluationAbilityId = dataList[i].abilityId
                for (j in 0 until bean.itemList.size) {
                    // If several items in one ability are marked "1", the last match wins, because
                    // each match overwrites the stored item id.
                    if (bean.itemList[j].ifClicked == "1") {
                        ability.evaluationAbilityItemId = bean.itemList[j].evaluationAbilityItemId
                        flag = true
                    }
                }
                if (flag) {
                    list.add(ability)
                } else {
                    showMsg(this, "${bean.abilityName}未选择点评项")
                    // The first ability without a selection aborts the whole click, so param is
                    // left unchanged and no screen opens.
                    return@setOnClickListen
                }
            }
            Log.e("添加的数组===",list.toString())
            // This replaces any earlier list on param, and the same param object is then forwarded
            // under "params".
            param.evaluationAbilityList = list
            startActivity(newIndexIntent(CurriculumPlanActivity::class.java)
                .putExtra("params", param))
        }
        binding.rvContent.adapter = adapter
        getAbilityList()
    }

    private fun getAbilityList() {
        requestServer({
            RepositoryManger.service.getAbilityList()
        }, {
            // An empty result shows the empty view and leaves the previous dataList and adapter
            // contents untouched.
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                dataList.clear()
                dataList.addAll(it)
                adapter.notifyDataSetChanged()
                showDefaultView()
            }

        }, {
            // On failure the error view is shown together with the message the request helper
            // passes in.
            showErrorView()
            showMsg(this, it)
        }, {})
    }
}
