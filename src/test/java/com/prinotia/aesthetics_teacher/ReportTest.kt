/*
 * Drives the four-step class report against the test backend, one screen at a time. Step 1 takes a
 * voice and a text comment on one work, step 2 takes one option per ability, step 3 takes ratings
 * and recommended subject images, and step 4 previews or creates the report. Every screen reads an
 * AbilityReportParam from the "params" extra, and the tests compare what each step passes on with
 * the fixtures start, answers and planned. The plan screen is built through a Robolectric
 * controller kept in plans, so a test can pause and resume it around the image picker. Helpers
 * read list rows through bound view holders, the model Glide was given, and text colour.
 */
package com.prinotia.aesthetics_teacher

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Seed
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.EvaluationAbility
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.databinding.ItemAbilityListBinding
import com.prinotia.aesthetics_teacher.ui.AbilityReviewActivity
import com.prinotia.aesthetics_teacher.ui.ClassReportActivity
import com.prinotia.aesthetics_teacher.ui.CurriculumPlanActivity
import com.prinotia.aesthetics_teacher.ui.ProgressFilesActivity
import com.prinotia.aesthetics_teacher.ui.SelectRecommandImgActivity
import com.prinotia.aesthetics_teacher.ui.WebActivity
import com.prinotia.aesthetics_teacher.ui.WorksListActivity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The four-step class report, which passes one AbilityReportParam along. */
class ReportTest : AppTest() {
    /**
     * Every controller made by plan, so closePlans can close it after the test even when an
     * assertion fails midway.
     */
    private val plans = ArrayList<ActivityController<CurriculumPlanActivity>>()

    /** As step 1 is started from the works list of lesson 1011 for student 2001 (one work). */
    private val start = AbilityReportParam(courseLessonId = 1011, userId = 2001, userWorkImgId = 5001)
    /**
     * Pairs of ability id and chosen option item id; ability 2 answered with its first option
     * (index 0) gives item 21, and ability 4 with index 2 gives 43, as
     * step2TakesOneOptionPerAbility chooses.
     */
    private val answers = listOf(EvaluationAbility(1, 12), EvaluationAbility(2, 21), EvaluationAbility(3, 31), EvaluationAbility(4, 43))
    /**
     * What step 3 should pass to step 4 in step3RatesAndPicks: plan 1, major subject 301 with
     * image 602 picked in the up section, minor subject 312 with image 632 picked below, and
     * ratings 1 to 4 set by that test's loop.
     */
    private val planned = start.copy(evaluationAbilityList = answers, evaluationCoursePlanId = 1,
        recommendMajorSubjectId = 301, recommendMajorSubjectImageId = 602, recommendMinorSubjectId = 312,
        recommendMinorSubjectImageId = 632, parameter1 = 1, parameter2 = 2, parameter3 = 3, parameter4 = 4)

    /**
     * Runs before every test: a logged-in session, media players that report a length, and granted
     * permissions.
     */
    @Before
    fun device() {
        login()
        // the player knows every voice on the server, as a device would after fetching it
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_000, 0) }
        // Recording and saving files need these, and granting them up front keeps a permission
        // prompt out of the flow.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Reversed, so the most recently built plan screen is closed first.
     */
    @After
    fun closePlans() = plans.asReversed().forEach { it.close() }

    /**
     * Every screen of the flow reads its parameters from this one extra, and params reads them
     * back as Serializable.
     */
    private fun intent(params: AbilityReportParam) = Intent().putExtra("params", params)

    /**
     * Fetches student 2001's works for lesson 1011 through the app's own service and passes the
     * first one as "works", next to start.
     */
    private fun step1(): ClassReportActivity {
        // runBlocking waits for the suspend call, so the work exists before the screen is
        // launched.
        val works = runBlocking { RepositoryManger.service.studentWorksList(1011, 2001) }.content[0]
        return launch(ClassReportActivity::class.java, intent(start).putExtra("works", works))
    }

    /** The plan screen with its controller, so that it can be paused and resumed as Android does. */
    private fun plan(intent: Intent) = Robolectric.buildActivity(CurriculumPlanActivity::class.java,
        intent.setClass(app, CurriculumPlanActivity::class.java)).setup().also { plans.add(it) }

    /**
     * Takes the intent that from started last and checks that it targets the plan screen. It then
     * builds that screen through plan rather than follow, which yields a controller that can be
     * paused and resumed.
     */
    private fun followPlan(from: Activity): ActivityController<CurriculumPlanActivity> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CurriculumPlanActivity::class.java.name, intent?.component?.className)
        return plan(intent)
    }

    /**
     * The !! fails the test at once when a screen was started without parameters.
     */
    private fun params(screen: Activity) = screen.intent.getSerializableExtra("params", AbilityReportParam::class.java)!!

    /**
     * Waits until the adapter has the position, then scrolls to it so RecyclerView binds a holder.
     * findViewHolderForAdapterPosition gives null for an unbound position, so without the scroll a
     * row below the fold is never found.
     */
    private fun item(rv: RecyclerView, position: Int): View {
        waitFor("item $position") { rv.adapter!!.itemCount > position }
        rv.scrollToPosition(position)
        waitFor("item $position shown") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Binds every row in turn, so the result has one view per adapter item.
     */
    private fun items(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { item(rv, it) }

    /** The address Glide was asked to show in iv. */
    private fun shown(iv: ImageView) = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        .substringAfter("[model=").substringBefore(", transcodeClass=")

    /**
     * One Glide model per row, in adapter order, to compare with served paths.
     */
    private fun images(rv: RecyclerView) = items(rv).map { shown(it.requireViewById(R.id.iv_cover)) }

    /**
     * Adds the server head to each path, so expected values match the full addresses the screens
     * load.
     */
    private fun served(vararg paths: String) = paths.map { it.addServerHead() }

    /** Texts of a list of tags or options, the highlighted ones (white text) marked with *. */
    private fun marked(rv: RecyclerView, id: Int) = items(rv).map {
        // An option "x" shown with white text comes back as "x*". Any other colour leaves the text
        // unmarked.
        it.requireViewById<TextView>(id).run { "$text" + if (currentTextColor == Color.WHITE) "*" else "" }
    }

    /**
     * The nested answer list inside the ability row at that position.
     */
    private fun options(review: AbilityReviewActivity, ability: Int) =
        ItemAbilityListBinding.bind(item(review.binding.rvContent, ability)).rvAnswer

    /**
     * Both ability and option are zero-based adapter positions.
     */
    private fun choose(review: AbilityReviewActivity, ability: Int, option: Int) =
        item(options(review, ability), option).performClick()

    /** The picture cell of a plan section: "+" for the add cell, else the image it shows. */
    private fun picture(rv: RecyclerView) = item(rv, 0).run {
        // The add cell is checked first: while iv_add is visible, the cell holds no image to
        // report.
        if (requireViewById<View>(R.id.iv_add).visibility == View.VISIBLE) "+" else shown(requireViewById(R.id.iv_cover))
    }

    /** Holds the record button, gives the recording its bytes (none when null) and releases it. */
    private fun record(report: ClassReportActivity, bytes: ByteArray?, slideUp: Boolean = false) {
        val button = report.binding.ivRecordBtn
        // With slideUp, the press starts at y=600 and the move and release end at y=0, an upward
        // slide of 600 pixels. Otherwise the finger moves only 10 pixels.
        // step1OnlyASavedVoiceCommentCounts expects the long slide to cancel sending.
        val y = if (slideUp) 600f else 10f
        // The press starts recording. The voice overlay has to appear before the file path can be
        // read.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        waitFor("recording") { report.binding.layoutVoice.root.visibility == View.VISIBLE }
        // recordUtil is a lazy property, so its backing field recordUtil$delegate holds a Lazy
        // whose value is the RecordUtil instance. Its fileName is read by reflection, and the
        // bytes written there stand in for the audio. Null skips the write. An empty array leaves
        // an empty file.
        if (bytes != null) {
            // the file RecordUtil told the recorder to write
            val recorder = ClassReportActivity::class.java.getDeclaredField("recordUtil\$delegate")
                .apply { isAccessible = true }.get(report) as Lazy<*>
            val path = RecordUtil::class.java.getDeclaredField("fileName").apply { isAccessible = true }.get(recorder.value)
            File(path as String).writeBytes(bytes)
        }
        // The move comes before the release, so the gesture's end point is set by a move and not
        // only by the release.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 0f, 0))
        // The overlay is already gone right after the release, with no wait.
        assertEquals(View.GONE, report.binding.layoutVoice.root.visibility)
    }

    /**
     * Turns an "/upload/..." path into a file under the server's upload directory. Its bytes are
     * returned as a List, so assertEquals compares contents rather than array identity.
     */
    private fun stored(path: String) = server.uploadDir.resolve(path.removePrefix("/upload/")).toFile().readBytes().toList()

    /** Opens the picker from a plan section's add cell, takes image position, confirms and returns. */
    private fun pick(plan: ActivityController<CurriculumPlanActivity>, section: RecyclerView, position: Int): SelectRecommandImgActivity {
        // Clicking the add cell starts the picker.
        item(section, 0).performClick()
        // Pausing and stopping the plan, and later restarting and resuming it, follows the
        // lifecycle a device goes through while the picker covers the plan. Whatever the plan does
        // on coming back runs as it would there.
        plan.pause().stop()
        val picker = follow(plan.get(), SelectRecommandImgActivity::class.java)
        item(picker.binding.rvContent, position).requireViewById<View>(R.id.iv_select_btn).performClick()
        picker.binding.tvEnsure.performClick()
        // Confirming a choice closes the picker.
        assertTrue(picker.isFinishing)
        // The returned picker lets a caller check the subject and section it was opened for.
        plan.restart().resume()
        return picker
    }

    /**
     * Opens the picker directly, with a subject id and the section name "up" or "down".
     */
    private fun picker(subject: Int, section: String) = launch(SelectRecommandImgActivity::class.java,
        Intent().putExtra("recommendSubjectId", subject).putExtra("upOrDown", section))

    /**
     * True for each row whose select button was drawn from ic_selected.
     */
    private fun selectMarks(picker: SelectRecommandImgActivity) = items(picker.binding.rvContent).map {
        shadowOf(it.requireViewById<ImageView>(R.id.iv_select_btn).drawable).createdFromResId == R.mipmap.ic_selected
    }

    // ------------------------------------------------------------------ step 1

    @Test
    fun step1AsksForTheVoiceThenTheTextAndSavesBothBeforeOpeningStep2() {
        // the voice's length is read off the main thread, as it may have to be fetched
        val readers = CopyOnWriteArrayList<Thread>()
        // Replaces the provider set in device so each length lookup records its thread, for the
        // check below.
        ShadowMediaPlayer.setMediaInfoProvider { readers.add(Thread.currentThread()); ShadowMediaPlayer.MediaInfo(3_000, 0) }
        // The first Next click comes before any comment and must ask for the voice first.
        val report = step1()
        assertEquals("课堂报告", report.binding.titleBar.tvBarTitle.text.toString())
        waitFor("the work") { shown(report.binding.ivCover) == "/img/work5001.png".addServerHead() }
        report.binding.tvNext.performClick()
        waitForToast("请输入语音点评")

        // Three bytes become the recording.
        record(report, byteArrayOf(1, 2, 3))
        waitFor("voice comment") { report.binding.tvPlayVoice.visibility == View.VISIBLE }
        // The provider reports 3_000 ms, which the screen shows as 00:03.
        waitFor("its length") { report.binding.tvPlayVoice.text.toString() == "语音点评 00:03" }
        // At least one lookup ran, and none on the main thread.
        assertTrue(readers.isNotEmpty() && readers.none { it == Looper.getMainLooper().thread })
        report.binding.tvNext.performClick()
        waitForToast("请输入文字点评")
        // With a voice but no text, the message appears and no next screen is started.
        assertNull(shadowOf(report).peekNextStartedActivity())

        report.binding.etContent.setText("色彩大胆，线条流畅")
        report.binding.tvNext.performClick()
        // Step 2 receives start unchanged. Only after that is the saved comment checked.
        assertEquals(start, params(follow(report, AbilityReviewActivity::class.java)))
        waitFor("comment saved") { server.comments[5001]?.comment == "色彩大胆，线条流畅" }
        val saved = server.comments[5001]!!
        // Both the aac and the mp3 entries are stored, and each holds the three recorded bytes.
        assertTrue(saved.voiceComment.endsWith(".aac") && saved.voiceCommentMp3.endsWith(".mp3"))
        assertEquals(listOf<Byte>(1, 2, 3), stored(saved.voiceComment))
        assertEquals(listOf<Byte>(1, 2, 3), stored(saved.voiceCommentMp3))
    }

    @Test
    fun step1OnlyASavedVoiceCommentCounts() {
        val report = step1()
        // The long upward slide cancels the send.
        record(report, byteArrayOf(1, 2, 3), slideUp = true)
        waitForToast("取消发送")
        // An empty recording is refused as an upload, so the voice comment stays unset.
        record(report, byteArrayOf())
        waitForToast("请选择上传的文件")
        report.binding.etContent.setText("很好")
        report.binding.tvNext.performClick()
        waitForToast("请输入语音点评")
        // The text alone saved nothing on the server.
        assertNull(server.comments[5001])

        // a voice comment saved earlier (on the work's page) is loaded with the text and counts, and keeps its mp3
        server.comments[5001] = Seed.Comment().apply {
            userWorkImgId = 5001; comment = "很好"; voiceComment = "/upload/voice/9.aac"; voiceCommentMp3 = "/upload/voice/9.mp3"
        }
        // A second step-1 screen reads the seeded comment from the server.
        val again = step1()
        waitFor("saved comments") { again.binding.tvPlayVoice.visibility == View.VISIBLE }
        assertEquals("很好", again.binding.etContent.text.toString())
        again.binding.etContent.setText("很好，继续")
        again.binding.tvNext.performClick()
        follow(again, AbilityReviewActivity::class.java)
        waitFor("comment saved") { server.comments[5001]!!.comment == "很好，继续" }
        // Changing only the text leaves the earlier mp3 path in place.
        assertEquals("/upload/voice/9.mp3", server.comments[5001]!!.voiceCommentMp3)
    }

    @Test
    fun step1sImageSavedToADownloadsThatCantBeWrittenEndsWithAMessage() {
        val report = step1()
        // Same check as on other screens with an image that can be saved, using this screen's
        // cover.
        saveFailsInAnUnwritableDownloads(report, report.binding.ivCover)
    }

    // ------------------------------------------------------------------ step 2

    @Test
    fun step2TakesOneOptionPerAbilityAndNamesTheOneUnanswered() {
        val review = launch(AbilityReviewActivity::class.java, intent(start))
        assertEquals("能力点评", review.binding.titleBar.tvBarTitle.text.toString())
        // The four seeded abilities.
        waitFor("abilities") { review.binding.rvContent.adapter!!.itemCount == 4 }
        assertEquals(listOf("观察力", "造型能力", "色彩感知", "创造力"),
            items(review.binding.rvContent).map { ItemAbilityListBinding.bind(it).tvTilte.text.toString() })
        // Three options for the first ability, none highlighted at first.
        assertEquals(listOf("能细致观察物体的形状与颜色", "能发现部分细节", "观察较粗略，需要引导"),
            marked(options(review, 0), R.id.tv_answer))
        review.binding.tvNext.performClick()
        // Next names the first ability that has no choice.
        waitForToast("观察力未选择点评项")

        // Choosing option 0 and then option 1 leaves only option 1 highlighted, so each ability
        // keeps one choice.
        choose(review, 0, 0)
        choose(review, 0, 1)
        assertEquals(listOf("能细致观察物体的形状与颜色", "能发现部分细节*", "观察较粗略，需要引导"),
            marked(options(review, 0), R.id.tv_answer))
        choose(review, 1, 0)
        choose(review, 2, 0)
        review.binding.tvNext.performClick()
        // Abilities 0 to 2 are answered, so the message now names the fourth, and no screen
        // starts.
        waitForToast("创造力未选择点评项")
        assertNull(shadowOf(review).peekNextStartedActivity())

        // Option 2 of ability 4 is item 43, which completes the list in answers.
        choose(review, 3, 2)
        review.binding.tvNext.performClick()
        assertEquals(start.copy(evaluationAbilityList = answers), params(followPlan(review).get()))
    }

    // ------------------------------------------------------------------ step 3 (with its image picker)

    @Test
    fun step3RatesAndPicksAnImagePerSectionIntoTheParameters() {
        // Built through plan, so pick can pause and resume the controller.
        val controller = plan(intent(start.copy(evaluationAbilityList = answers)))
        val plan = controller.get()
        val b = plan.binding
        assertEquals("阶段课程规划", b.titleBar.tvBarTitle.text.toString())
        // The description is filled only once the plan has loaded, so it serves as the signal that
        // loading finished.
        waitFor("plan") { b.tvDesc.text.isNotEmpty() }
        assertEquals(server.data.plan.courseSystem, b.tvDesc.text.toString())
        // In each section the first subject starts highlighted.
        assertEquals(listOf("创意绘画*", "素描基础"), marked(b.rvTop, R.id.tv_tag))
        assertEquals(listOf("手工折纸*", "水墨画"), marked(b.rvBottom, R.id.tv_tag))
        // The preselected subjects show their first images, 601 above and 621 below.
        assertEquals("/img/subject/601.png".addServerHead(), picture(b.rvUpload))
        assertEquals("/img/subject/621.png".addServerHead(), picture(b.rvUpload1))
        // The show images of the plan, in order.
        assertEquals(served("/img/show/701.png", "/img/show/702.png", "/img/show/703.png"), images(b.rvContent))

        // each unset rating bar is named, in order
        val bars = listOf(b.ratingBar1, b.ratingBar2, b.ratingBar3, b.ratingBar4)
        // Each Next click names the first unrated bar, which is then set to i+1. After four rounds
        // the bars read 1, 2, 3, 4, which planned expects as parameter1 to parameter4.
        for ((i, message) in listOf("生活日常审美还未评分", "艺术作品鉴赏还未评分", "家庭艺术氛围还未评分", "人际交往话题还未评分").withIndex()) {
            b.tvNext.performClick()
            waitForToast(message)
            bars[i].rating = i + 1f
        }

        // down: another subject (single choice; it has no image to show) and an image of it
        item(b.rvBottom, 1).performClick()
        // Picking the second subject moves the highlight, because one subject is chosen at a time.
        assertEquals(listOf("手工折纸", "水墨画*"), marked(b.rvBottom, R.id.tv_tag))
        // This subject shows no image, so its cell falls back to the add cell.
        assertEquals("+", picture(b.rvUpload1))
        // Position 1 of subject 312's images is image 632.
        val down = pick(controller, b.rvUpload1, 1)
        // The picker was opened with the minor subject and the "down" section.
        assertEquals(312 to "down", down.intent.getIntExtra("recommendSubjectId", 0) to down.intent.getStringExtra("upOrDown"))
        assertEquals("/img/subject/632.png".addServerHead(), picture(b.rvUpload1))

        // up: remove the preselected image and pick another of the same subject
        item(b.rvUpload, 0).requireViewById<View>(R.id.iv_remove).performClick()
        assertEquals("+", picture(b.rvUpload))
        // Position 1 of subject 301's images is image 602.
        val up = pick(controller, b.rvUpload, 1)
        assertEquals(301 to "up", up.intent.getIntExtra("recommendSubjectId", 0) to up.intent.getStringExtra("upOrDown"))
        assertEquals("/img/subject/602.png".addServerHead(), picture(b.rvUpload))
        // Picking above leaves the image chosen below in place.
        assertEquals("/img/subject/632.png".addServerHead(), picture(b.rvUpload1))

        b.tvNext.performClick()
        // Step 4 receives planned exactly, and the plan screen finishes.
        assertEquals(planned, params(follow(plan, ProgressFilesActivity::class.java)))
        assertTrue(plan.isFinishing)
    }

    @Test
    fun step3PreselectsTheFirstSubjectOnlyWhenItHasAnImage() {
        // Hides the first subject's image and removes every subject of type 2.
        server.data.plan.subjects[0].showSubjectImg = false
        server.data.plan.subjects.removeIf { it.recommendSubjectType == 2 }
        val b = plan(intent(start)).get().binding
        waitFor("plan") { b.tvDesc.text.isNotEmpty() }
        assertEquals(listOf("创意绘画", "素描基础"), marked(b.rvTop, R.id.tv_tag))
        assertEquals("+", picture(b.rvUpload))
        // With no type-2 subject left, the down section is hidden.
        assertEquals(View.GONE, b.recommendDownRel.visibility)
    }

    // ------------------------------------------------------------------ recommended images

    @Test
    fun thePickerMarksOneImageAndStoresItForItsSection() {
        // Subject 301, opened for the "down" section.
        val picker = picker(301, "down")
        waitFor("images") { picker.binding.rvContent.adapter!!.itemCount == 3 }
        // Images are laid out in two columns.
        assertEquals(2, (picker.binding.rvContent.layoutManager as GridLayoutManager).spanCount)
        assertEquals(served("/img/subject/601.png", "/img/subject/602.png", "/img/subject/603.png"), images(picker.binding.rvContent))
        assertEquals(listOf(false, false, false), selectMarks(picker))
        // Selecting 0 and then 2 leaves only 2 marked.
        for (i in listOf(0, 2)) item(picker.binding.rvContent, i).requireViewById<View>(R.id.iv_select_btn).performClick()
        assertEquals(listOf(false, false, true), selectMarks(picker))
        picker.binding.tvEnsure.performClick()
        // The down selection is stored as id 603 joined to its path. The up slot stays empty.
        assertEquals("603】/img/subject/603.png", RepositoryManger.shareManger.getSelectedWorksImag())
        assertEquals("", RepositoryManger.shareManger.getSelectedWorksImagUp())
        assertTrue(picker.isFinishing)
    }

    @Test
    fun thePickerAsksForAChoiceAndShowsTheServersRefusal() {
        val picker = picker(301, "up")
        waitFor("images") { picker.binding.rvContent.adapter!!.itemCount == 3 }
        // Confirming without a choice shows a message and stores nothing.
        picker.binding.tvEnsure.performClick()
        waitForToast("请选择作品")
        assertEquals("", RepositoryManger.shareManger.getSelectedWorksImagUp())

        // opened while no major subject is selected
        picker(-1, "up")
        // Id -1 is what the picker is given when no major subject is selected. The message here
        // comes from the server.
        waitForToast("推荐科目不存在")
    }

    // ------------------------------------------------------------------ step 4

    @Test
    fun step4ShowsTheProgressImagesAndPreviewsTheReport() {
        // Starts step 4 directly with the parameters step 3 should produce.
        val files = launch(ProgressFilesActivity::class.java, intent(planned))
        assertEquals("进步档案", files.binding.titleBar.tvBarTitle.text.toString())
        // Two progress images for each of three entries.
        waitFor("progress images") { files.binding.rvContent.adapter!!.itemCount == 6 }
        assertEquals(served("/img/progress/1a.png", "/img/progress/1b.png", "/img/progress/2a.png",
            "/img/progress/2b.png", "/img/progress/3a.png", "/img/progress/3b.png"), images(files.binding.rvContent))
        // The preview button sends the parameters and then opens the report page.
        files.binding.tvLook.performClick()
        waitFor("report page") { shadowOf(files).peekNextStartedActivity() != null }
        val page = follow(files, WebActivity::class.java)
        // The page address ends with the lesson and user ids as a query.
        assertTrue(page.intent.getStringExtra("loadUrl")!!.endsWith("testReport?courseLessonId=1011&userId=2001"))
        // The server received the ratings and the ability items from planned.
        assertEquals(planned.parameter4, server.latestPreview.parameter4)
        assertEquals(answers.map { it.evaluationAbilityItemId }, server.latestPreview.evaluationAbilityList.map { it.evaluationAbilityItemId })
        // A preview does not store a report.
        assertFalse(BackendServer.reportKey(1011, 2001) in server.reports)
    }

    @Test
    fun step4ShowsTheServersRefusalAndStays() {
        // User 9999 is unknown to the server, so both buttons are refused.
        val files = launch(ProgressFilesActivity::class.java, intent(planned.copy(userId = 9999)))
        files.binding.tvLook.performClick()
        waitForToast("学员不存在")
        files.binding.tvCreate.performClick()
        // The count of two shows that the create button also produced a message, not only the
        // preview button.
        waitFor("second message") { ShadowToast.shownToastCount() == 2 }
        assertEquals("学员不存在", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(files).peekNextStartedActivity())
        // Neither refusal starts a screen or closes this one.
        assertFalse(files.isFinishing)
    }

    // ------------------------------------------------------------------ the four steps together

    @Test
    fun theWholeReportIsStoredAndTheWorksListThenOffersIt() {
        // Makes subjects[3] show its image, which becomes image 631 below once that subject is
        // chosen.
        server.data.plan.subjects[3].showSubjectImg = true
        val works = launch(WorksListActivity::class.java, Intent().putExtra("courseLessonId", 1011).putExtra("userId", 2001))
        // The button label and the single work have to be loaded before the report can start.
        waitFor("report button") { works.binding.tvReport.text == "生成报告" && works.binding.rvContent.adapter!!.itemCount == 1 }
        works.binding.tvReport.performClick()
        val report = follow(works, ClassReportActivity::class.java)
        record(report, byteArrayOf(7))
        waitFor("voice comment") { report.binding.tvPlayVoice.visibility == View.VISIBLE }
        report.binding.etContent.setText("线条大胆")
        report.binding.tvNext.performClick()
        val review = follow(report, AbilityReviewActivity::class.java)
        // Option 1 for every ability gives items 12, 22, 32 and 42.
        for (i in 0 until 4) choose(review, i, 1)
        review.binding.tvNext.performClick()
        val plan = followPlan(review).get()
        val b = plan.binding
        waitFor("plan") { b.tvDesc.text.isNotEmpty() }
        // Sets the bars to 2, 3, 4 and 5, the expected parameter1 to parameter4.
        listOf(b.ratingBar1, b.ratingBar2, b.ratingBar3, b.ratingBar4).forEachIndexed { i, bar -> bar.rating = i + 2f }
        // the image ids sent are those shown: another subject's image below, none above once removed
        item(b.rvBottom, 1).performClick()
        assertEquals("/img/subject/631.png".addServerHead(), picture(b.rvUpload1))
        // Removing the up image makes the major image id -1 in the stored report.
        item(b.rvUpload, 0).requireViewById<View>(R.id.iv_remove).performClick()
        b.tvNext.performClick()
        val files = follow(plan, ProgressFilesActivity::class.java)
        files.binding.tvCreate.performClick()
        waitForToast("已经生成课堂报告")

        // The report is stored under the key for lesson 1011 and user 2001.
        val saved = server.reports[BackendServer.reportKey(1011, 2001)]!!
        assertEquals(5001, saved.userWorkImgId)
        assertEquals(listOf(1 to 12, 2 to 22, 3 to 32, 4 to 42),
            saved.evaluationAbilityList.map { it.evaluationAbilityId to it.evaluationAbilityItemId })
        assertEquals(listOf(1, 301, -1, 312, 631, 2, 3, 4, 5), saved.run {
            listOf(evaluationCoursePlanId, recommendMajorSubjectId, recommendMajorSubjectImageId, recommendMinorSubjectId,
                recommendMinorSubjectImageId, parameter1, parameter2, parameter3, parameter4)
        })
        assertEquals("线条大胆", server.comments[5001]!!.comment)
        // Creating the report returns to the works list and finishes step 4. The list then
        // relabels its button.
        val list = follow(files, WorksListActivity::class.java)
        assertTrue(files.isFinishing)
        waitFor("view report") { list.binding.tvReport.text == "查看报告" }
    }
}
