/*
 * Shows a two-column grid of recommended works for a subject id taken from the intent and lets the
 * user pick one. On confirm it hands the pick, as an "id】imagePath" string, to RepositoryManger's
 * shared instance in the "up" or "down" slot named by the intent. init wires the listeners and
 * adapter, then loads the list through requestServer, which fills dataList and switches between
 * the loading, empty, default and error views. The adapter and the click handler share dataList,
 * so selection lives in each item's ifSelected flag.
 */
package com.prinotia.aesthetics_teacher.ui

import android.util.Log
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.adapter.CommandImagListAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSelectImag
import com.prinotia.aesthetics_teacher.databinding.ActivitySelectRecommandImagBinding
import com.prinotia.aesthetics_teacher.wigth.SpaceItemDecoration

class SelectRecommandImgActivity : BaseActivity<ActivitySelectRecommandImagBinding>() {

    override fun getBinding(): ()->ActivitySelectRecommandImagBinding = {
        ActivitySelectRecommandImagBinding.inflate(layoutInflater)
    }
    //传入的位置："up" 或 "down"
    private var upOrDown  = ""
    //传入的推荐Id
    private var recommendSubjectId = -1

    private var titleStr = ""

    //已选择的作品，格式为 id】图片路径
    private var SelectedImagDataUp = ""
    /**
     * Holds the "down" pick, while SelectedImagDataUp holds the "up" one; only the field matching
     * upOrDown is ever written.
     */
    private var SelectedImagData = ""

    override fun init() {
        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.setText("作品科目")
        initListen()

        binding.rvContent.addItemDecoration(SpaceItemDecoration(2, ScreenUtil.dip2px(20f), true))
        binding.rvContent.adapter = adapter

        // A missing extra gives -1, and the request is still sent with it.
        recommendSubjectId = intent.getIntExtra("recommendSubjectId",-1)
        // If the extra is absent this stays "", so neither the click handler nor the ensure button
        // stores anything.
        upOrDown = intent.getStringExtra("upOrDown") ?: ""

        Log.e("recommendSubjectId 传过来的",recommendSubjectId.toString())

        getRecommandSubjetImgList(recommendSubjectId)
    }

    private fun initListen() {
        // finish() runs in every branch, so an empty pick shows the prompt and still closes the
        // screen.
        binding.tvEnsure.setOnClickListen {
            if(upOrDown == "up"){
                if(SelectedImagDataUp.length > 0){
                    RepositoryManger.shareManger.setSelectedWorksImagUp(SelectedImagDataUp)
                }else{
                    showMsg("请选择作品")
                }
            }else if(upOrDown == "down"){
                if(SelectedImagData.length > 0){
                    RepositoryManger.shareManger.setSelectedWorksImag(SelectedImagData)
                }else{
                    showMsg("请选择作品")
                }
            }
            finish()
        }

        // For a click at position 2 in four items, the flags become 0,0,1,0 and the new
        // "id】imagePath" string replaces any earlier pick.
        adapter.itemChildClickListener = {
            for(i in 0 until dataList.size){
                if(i==it){
                    dataList[it].ifSelected = 1
                    if(upOrDown == "up"){
                        SelectedImagDataUp = dataList[it].id.toString() + "】" + dataList[it].imagePath
                    }else if(upOrDown == "down"){
                        SelectedImagData = dataList[it].id.toString() + "】" + dataList[it].imagePath
                    }

                }else{
                    dataList[i].ifSelected = 0
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    private val dataList  = ArrayList<RecommendSelectImag>()
    private val adapter: CommandImagListAdapter by lazy {
        CommandImagListAdapter(dataList)
    }

    private fun getRecommandSubjetImgList(recommendSubjectId:Int){
        // The loading view shows only on the first load, while the list is still empty.
        if (dataList.size <= 0) showLoadingView()
        requestServer(
            { RepositoryManger.service.getRecommandSubjetImgList(recommendSubjectId) },
            { datas ->
                if (datas.isEmpty()) {
                    // An empty result leaves the old dataList in place.
                    showEmptyView()
                }else{
                    // Clearing first makes a reload replace the rows rather than append to them.
                    dataList.clear()
                    dataList.addAll(datas)
                    adapter.notifyDataSetChanged()
                    showDefaultView()
                }
                Log.e("推荐作品 = ",datas.toString())
            },
            {
                showErrorView()
                showMsg(it)
            },
            {}
        )
    }
}
