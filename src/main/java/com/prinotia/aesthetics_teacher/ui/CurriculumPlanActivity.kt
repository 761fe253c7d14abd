/*
 * Loads a course plan from the server and shows its course images, a row of major and a row of
 * minor recommended subject tags, one picture slot per row and four rating bars. init reads the
 * AbilityReportParam extra, wires the listeners, attaches the adapters and then calls
 * getAbilityList, which fills the lists and preselects the first tag of each row when it has an
 * image. The subject id and image id fields are shared by the tag taps, the picture add and remove
 * listeners, onResume and the Next button, so whichever wrote last wins. The Next button refuses
 * to go on until all four bars are rated. It then copies everything into params, opens
 * ProgressFilesActivity and finishes.
 */
package com.prinotia.aesthetics_teacher.ui

import android.util.Log
import android.view.View
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.adapter.BottomTagAdapter
import com.prinotia.aesthetics_teacher.adapter.ClassShowAdapter
import com.prinotia.aesthetics_teacher.adapter.SelectPictureAdapter
import com.prinotia.aesthetics_teacher.adapter.TopTagAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.ClassPlan
import com.prinotia.aesthetics_teacher.data.net.been.MajorList
import com.prinotia.aesthetics_teacher.data.net.been.MinorList
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSubjectImg
import com.prinotia.aesthetics_teacher.databinding.ActivityCurriculumPlanBinding
import com.prinotia.aesthetics_teacher.wigth.SpaceItemDecoration


/**
 * Each picture row is backed by a list that every writer clears before adding at index 0, so it
 * holds at most one image.
 */
class CurriculumPlanActivity : BaseActivity<ActivityCurriculumPlanBinding>() {
    /**
     * Holds the intent extra "params". getAbilityList sets its evaluationCoursePlanId and the Next
     * button fills the remaining fields before forwarding it.
     */
    private var params: AbilityReportParam? = null
    /**
     * -1 means no subject chosen. A tag tap or the preselection in getAbilityList sets these ids,
     * and the Next button sends them as they stand, -1 included.
     */
    private var recommendMajorSubjectId=-1
    private var recommendMinorSubjectId=-1
    /**
     * -1 means the picture slot is empty. Tag taps, preselection and onResume set these ids, and
     * the remove listeners reset them to -1.
     */
    private var recommendMajorSubjectImageId=-1
    private var recommendMinorSubjectImageId=-1
    /**
     * Each stays -1 until its RatingBar reports a change. The Next button treats -1 as "not
     * rated".
     */
    private var ratingBarNum1=-1
    private var ratingBarNum2=-1
    private var ratingBarNum3=-1
    private var ratingBarNum4=-1
    private var upOrDown=""
    /**
     * Backs the course image grid in rvContent and is refilled by getAbilityList.
     */
    private val dataList = ArrayList<RecommendSubjectImg>()
    private val adapter by lazy { ClassShowAdapter(dataList).apply { itemClickListener = { } } }
    private val mainList = ArrayList<MajorList>()
    private val topTagAdapter by lazy { TopTagAdapter(mainList) }
    private val assistList = ArrayList<MinorList>()
    private val bottomTagAdapter by lazy {BottomTagAdapter(assistList)}
    /**
     * Holds the single picture of the major ("up") row. The minor row's list below works the same
     * way.
     */
    private var majorSelectList =ArrayList<RecommendSubjectImg>()
    private val majorSelectAdapter by lazy { SelectPictureAdapter(majorSelectList)}
    private var minorSelectList =ArrayList<RecommendSubjectImg>()
    private val minorSelectAdapter by lazy { SelectPictureAdapter(minorSelectList)}

    /**
     * 初始化view
     */
    override fun init() {
        with(binding.titleBar){
            ivBack.setOnClickListen(::finish)
            tvBarTitle .text="阶段课程规划"
        }
        params =intent.getSerializableExtra("params") as AbilityReportParam
        // The listeners are set on the lazily created adapters, so they land on the same instances
        // that are attached to the RecyclerViews just below.
        initListen()
        binding.rvTop.adapter=topTagAdapter
        binding.rvBottom.adapter=bottomTagAdapter
        // Two columns spaced 20 dp apart, with ScreenUtil.dip2px converting 20 dp to pixels for
        // the current screen.
        binding.rvContent.apply {
            addItemDecoration(
                SpaceItemDecoration(2, ScreenUtil.dip2px(20f),true)
            )
        }.adapter=adapter
        binding.rvUpload.adapter=majorSelectAdapter
        binding.rvUpload1.adapter=minorSelectAdapter
        // Runs last, so its notifyDataSetChanged calls reach adapters that are already attached.
        getAbilityList()

    }
    /**
     * 初始化监听
     */
    private fun initListen() {
        // Tags are single-choice: the tapped index gets ifSelected=1 and every other tag gets 0.
        // The picture list is cleared and refilled with the tag's own image only when
        // showSubjectImg is true. Otherwise the slot stays empty. The section's image id follows
        // the image shown, -1 when there is none.
        topTagAdapter.itemClickListener = {
            for (i in mainList.indices) {
                // Example: tapping index 1 of three tags sets ifSelected to 0, 1 and 0, and the
                // picture list ends up holding tag 1's image or nothing.
                if (it == i) {
                    mainList[i].ifSelected=1
                    majorSelectList.clear()
                    recommendMajorSubjectId=mainList[i].recommendSubjectId
                    recommendMajorSubjectImageId=if(mainList[it].showSubjectImg) mainList[it].recommendSubjectImg.id else -1
                    if(mainList[it].showSubjectImg){
                        // A fresh RecommendSubjectImg is built from the tag's image id and path
                        // rather than adding the tag's own object.
                        val recommendSubjectImg = RecommendSubjectImg(mainList[it].recommendSubjectImg.id,mainList[it].recommendSubjectImg.imagePath)
                        majorSelectList.add(0,recommendSubjectImg)
                        majorSelectAdapter.notifyDataSetChanged()
                    }
                } else {
                    mainList[i].ifSelected=0
                    majorSelectAdapter.notifyDataSetChanged()
                }
            }
            topTagAdapter.notifyDataSetChanged()
        }
        // Same single-choice rule as the top tags, feeding minorSelectList and the "down" picker.
        bottomTagAdapter.itemClickListener = {
            for (i in assistList.indices) {
                if (it == i) {
                    assistList[i].ifSelected=1
                    recommendMinorSubjectId=assistList[i].recommendSubjectId
                    recommendMinorSubjectImageId=if(assistList[it].showSubjectImg) assistList[it].recommendSubjectImg.id else -1
                    minorSelectList.clear()
                    if(assistList[it].showSubjectImg){
                        val recommendSubjectImg = RecommendSubjectImg(assistList[it].recommendSubjectImg.id,assistList[it].recommendSubjectImg.imagePath)
                        minorSelectList.add(0,recommendSubjectImg)
                        minorSelectAdapter.notifyDataSetChanged()
                    }
                } else {
                    assistList[i].ifSelected=0
                    minorSelectAdapter.notifyDataSetChanged()
                }
            }
            bottomTagAdapter.notifyDataSetChanged()
        }
        // Opens the image picker with the current major subject id, which is -1 if no tag is
        // chosen, and the "up" marker. The chosen image is read back in onResume.
        majorSelectAdapter.addPictureListener = {
            startActivity(
                newIndexIntent(
                    SelectRecommandImgActivity::class.java
                ).putExtra("recommendSubjectId",recommendMajorSubjectId).putExtra("upOrDown","up")
            )
        }
        // The argument is the adapter position. The entry is removed from the list before
        // notifyItemRemoved so the adapter sees the new size.
        majorSelectAdapter.removePictureListener = {
            majorSelectList.removeAt(it)
            recommendMajorSubjectImageId=-1
            majorSelectAdapter.notifyItemRemoved(it)
        }
        // Same as the major picker, but with the minor subject id and the "down" marker.
        minorSelectAdapter.addPictureListener = {
            startActivity(
                newIndexIntent(
                    SelectRecommandImgActivity::class.java
                ).putExtra("recommendSubjectId",recommendMinorSubjectId).putExtra("upOrDown","down")
            )
        }
        // Clearing the image id here makes the Next button send -1 for an emptied minor slot.
        minorSelectAdapter.removePictureListener = {
            minorSelectList.removeAt(it)
            recommendMinorSubjectImageId=-1
            minorSelectAdapter.notifyItemRemoved(it)
        }
        // toInt truncates the float rating, so 3.5 stars is stored as 3. A rating of 0 is stored
        // as 0, which the Next button accepts as rated.
        binding.ratingBar1.setOnRatingBarChangeListener { _, rating, _ ->   //获取评分后的操作
            ratingBarNum1=rating.toInt() // 获取到的值
        }
        binding.ratingBar2.setOnRatingBarChangeListener { _, rating, _ ->   //获取评分后的操作
            ratingBarNum2=rating.toInt() // 获取到的值
        }
        binding.ratingBar3.setOnRatingBarChangeListener { _, rating, _ ->   //获取评分后的操作
            ratingBarNum3=rating.toInt() // 获取到的值
        }
        binding.ratingBar4.setOnRatingBarChangeListener { _, rating, _ ->   //获取评分后的操作
            ratingBarNum4=rating.toInt() // 获取到的值 
        }
        // The bars are checked in order 1 to 4, and only the first unrated one is reported before
        // returning.
        binding.tvNext.setOnClickListen {
            if(ratingBarNum1==-1){
                showMsg("生活日常审美还未评分")
                return@setOnClickListen
            }
            if(ratingBarNum2==-1){
                showMsg("艺术作品鉴赏还未评分")
                return@setOnClickListen
            }
            if(ratingBarNum3==-1){
                showMsg("家庭艺术氛围还未评分")
                return@setOnClickListen
            }
            if(ratingBarNum4==-1){
                showMsg("人际交往话题还未评分")
                return@setOnClickListen
            }
            // Every field is overwritten from the current state, so a tag, picture or rating left
            // unchosen is sent as -1.
            params!!.recommendMajorSubjectId=recommendMajorSubjectId
            params!!.recommendMajorSubjectImageId=recommendMajorSubjectImageId
            params!!.recommendMinorSubjectId=recommendMinorSubjectId
            params!!.recommendMinorSubjectImageId=recommendMinorSubjectImageId
            params!!.parameter1=ratingBarNum1
            params!!.parameter2=ratingBarNum2
            params!!.parameter3=ratingBarNum3
            params!!.parameter4=ratingBarNum4
            startActivity(
                newIndexIntent(
                    ProgressFilesActivity::class.java
                ).putExtra("params", params)
            )
            // Finishing this screen triggers onDestroy, which clears the stored picture strings.
            finish()
        }
    }

    /**
     * 获取课程规划
     */
    private fun getAbilityList() {
        // The first lambda performs the request and the second receives the parsed ClassPlan. The
        // third receives the failure message, which is shown to the user.
        requestServer<ClassPlan>(
            { RepositoryManger.service.getEvaluationPlan() },
            {
                if(it.toString().isEmpty()){
                    showEmptyView()
                }else {
                    // The plan description text and the plan id both come from courseSystem, and
                    // the id is written into params before any tag is chosen.
                    binding.tvDesc.text=it.courseSystem.courseSystem
                    params!!.evaluationCoursePlanId=it.courseSystem.evaluationCoursePlanId
                    // All three lists are cleared first, so a repeated load replaces the old
                    // entries instead of appending to them.
                    mainList.clear()
                    assistList.clear()
                    dataList.clear()
                    // A null or empty list from the server leaves the matching list empty, and its
                    // adapter then shows nothing.
                    if(!it.majorRecommendSubjectList.isNullOrEmpty()){
                        mainList.addAll(it.majorRecommendSubjectList)
                    }
                    if(!it.minorRecommendSubjectList.isNullOrEmpty()){
                        assistList.addAll(it.minorRecommendSubjectList)
                    }
                    if(!it.courseShowImgs.isNullOrEmpty()){
                        dataList.addAll(it.courseShowImgs)
                    }
                    topTagAdapter.notifyDataSetChanged()
                    bottomTagAdapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()

                    // The major row is shown only when the server sent at least one major subject,
                    // and it is hidden otherwise.
                    if(!it.majorRecommendSubjectList.isNullOrEmpty()){
                        binding.recommendUpRel.visibility = View.VISIBLE
                        // The first tag is preselected only when it has an image to show.
                        // Otherwise no tag is marked, and recommendMajorSubjectId stays -1 until a
                        // tap.
                        if(it.majorRecommendSubjectList[0].showSubjectImg){
                            majorSelectList.clear()
                            val recommendSubjectImg = RecommendSubjectImg(it.majorRecommendSubjectList[0].recommendSubjectImg.id,it.majorRecommendSubjectList[0].recommendSubjectImg.imagePath)
                            majorSelectList.add(0,recommendSubjectImg)
                            majorSelectAdapter.notifyDataSetChanged()
                        }
                        // mainList was just filled from the same non-empty list, so the decisive
                        // condition is the first tag's showSubjectImg.
                        if(mainList.isNotEmpty() &&it.majorRecommendSubjectList[0].showSubjectImg ){
                            mainList[0].ifSelected = 1
                            recommendMajorSubjectId=mainList[0].recommendSubjectId
                            recommendMajorSubjectImageId=mainList[0].recommendSubjectImg.id
                            topTagAdapter.notifyDataSetChanged()
                        }

                    }else{
                        binding.recommendUpRel.visibility = View.GONE
                    }

                    // Mirrors the major row for the minor subjects, using recommendDownRel,
                    // minorSelectList and assistList.
                    if(!it.minorRecommendSubjectList.isNullOrEmpty()) {
                        binding.recommendDownRel.visibility = View.VISIBLE
                        if(it.minorRecommendSubjectList[0].showSubjectImg){
                            minorSelectList.clear()
                            val recommendSubjectImg = RecommendSubjectImg(it.minorRecommendSubjectList[0].recommendSubjectImg.id,it.minorRecommendSubjectList[0].recommendSubjectImg.imagePath)
                            minorSelectList.add(0,recommendSubjectImg)
                            minorSelectAdapter.notifyDataSetChanged()
                        }
                        if(assistList.isNotEmpty() && it.minorRecommendSubjectList[0].showSubjectImg  ) {
                            assistList[0].ifSelected = 1
                            recommendMinorSubjectId=assistList[0].recommendSubjectId
                            recommendMinorSubjectImageId=assistList[0].recommendSubjectImg.id
                            bottomTagAdapter.notifyDataSetChanged()
                        }
                    }else{
                        binding.recommendDownRel.visibility = View.GONE
                    }

                    // Switches from the loading or empty state to the content only after every
                    // list and selection is set.
                    showDefaultView()
                }
                Log.e("课程规划==", it.toString())
            },
            {
                // Error view and message both come from the failure callback, and the lists keep
                // whatever they held before.
                showErrorView()
                showMsg(it)
                    },
            {

            }
        )
    }

    /**
     * Returns a factory that inflates the view binding with this activity's layoutInflater.
     */
    override fun getBinding(): () -> ActivityCurriculumPlanBinding  = { ActivityCurriculumPlanBinding.inflate(layoutInflater) }

    override fun onResume() {
        super.onResume()
        // Reads the stored major ("up") and minor picture strings. An empty string means nothing
        // was picked.
        val selectedWorksImagUp = RepositoryManger.shareManger.getSelectedWorksImagUp()
        val selectedWorksImag = RepositoryManger.shareManger.getSelectedWorksImag()
        // 已选图片以 "id】路径" 形式保存
        if(selectedWorksImag!!.isNotEmpty()){
            // Splitting on "】" gives the id at index 0 and the path at index 1. For example,
            // "12】a.jpg" yields id 12 and path "a.jpg".
            val str=selectedWorksImag.split("】")
            minorSelectList.clear()
            val recommendSubjectImg = RecommendSubjectImg(Integer.parseInt(str[0]),str[1])
            minorSelectList.add(0,recommendSubjectImg)
            // tvNext sends this id as recommendMinorSubjectImageId.
            recommendMinorSubjectImageId= Integer.parseInt(str[0])
            minorSelectAdapter.notifyDataSetChanged()
        }
        // Same parsing as above for the major slot, whose id the Next button sends as
        // recommendMajorSubjectImageId.
        if(selectedWorksImagUp!!.isNotEmpty()){
            val str=selectedWorksImagUp.split("】")
            majorSelectList.clear()
            val recommendSubjectImg = RecommendSubjectImg(Integer.parseInt(str[0]),str[1])
            majorSelectList.add(0,recommendSubjectImg)
            recommendMajorSubjectImageId= Integer.parseInt(str[0])
            majorSelectAdapter.notifyDataSetChanged()
        }


    }

    /**
     * Resetting both stored strings to empty means the next opening of this screen starts without
     * a previously picked picture.
     */
    override fun onDestroy() {
        super.onDestroy()
        RepositoryManger.shareManger.setSelectedWorksImag("")
        RepositoryManger.shareManger.setSelectedWorksImagUp("")
    }
}
