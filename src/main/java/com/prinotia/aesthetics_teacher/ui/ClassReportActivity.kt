/*
 * Shows a student's work image for the teacher, loads any saved comment, lets the teacher record a
 * voice comment and type a text one, saves both to the server and then opens
 * AbilityReviewActivity. init reads the intent extras and calls getWorkComment, whose result goes
 * through upCommentType into voiceUrl and the text box. A long press on the record button starts
 * RecordUtil; on release, a kept recording goes to uploadVoice, which stores the returned URLs and
 * calls uploadComment, and that in turn refetches the comment. voiceUrl, voiceUrlMp3, voiceFile
 * and userWorkImgId are shared by these callbacks. The image can also be saved as a JPEG into the
 * public Downloads folder.
 */
package com.prinotia.aesthetics_teacher.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.permission.PermissionManger
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.FileUtil
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.MediaPlayerUtil
import com.prinotia.aesthetics_teacher.RecordUtil
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.AbilityReportParam
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityClassReportBinding
import com.prinotia.aesthetics_teacher.wigth.CustomTextView
import com.prinotia.aesthetics_teacher.wigth.ImageDetailDialog
import com.prinotia.aesthetics_teacher.wigth.SavePictureDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ClassReportActivity : BaseActivity<ActivityClassReportBinding>() {

    /**
     * Last file returned by stopRecord; it is deleted on cancel and again in onDestroy, so after a
     * successful upload the local copy stays until the activity is destroyed.
     */
    private var voiceFile: File? = null
    /**
     * Set from the Works extra in init; it is the key for fetching, saving and deleting this
     * work's comment.
     */
    private var userWorkImgId: Int = 0

    override fun getBinding(): () -> ActivityClassReportBinding = {
        ActivityClassReportBinding.inflate(layoutInflater)
    }

    /**
     * Server path of the current voice comment, set by upCommentType from the fetched comment and
     * by uploadVoice; addServerHead is applied before playing or measuring it, and the Next button
     * refuses to continue while it is empty.
     */
    var voiceUrl = ""
    /**
     * Set only by uploadVoice; upCommentType leaves it alone, so after a refetch it keeps the last
     * uploaded value, or stays empty.
     */
    private var voiceUrlMp3 = ""

    var imageUrl = ""

    private val recordUtil: RecordUtil by lazy {
        RecordUtil()
    }

    /**
     * Checked before each recording; if any is missing, startRecord requests the same three.
     */
    private val permissionArray = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun init() {
        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.text = "课堂报告"
        // The caller must put a Works under "works" and an AbilityReportParam under "params";
        // params is only forwarded to AbilityReviewActivity.
        val works = intent.getSerializableExtra("works") as Works
        val params = intent.getSerializableExtra("params") as AbilityReportParam

        imageUrl = works.imgPath.addServerHead()
        // Corners are rounded by 22dp converted to pixels for this screen.
        ImageLoader.with(binding.ivCover.context)
            .round(ScreenUtil.dip2px(22F))
            .centerCrop()
            .url(works.imgPath.addServerHead())
            .show(binding.ivCover)
        userWorkImgId = works.userWorkImgId
        binding.ivCover.setOnClickListen {
            // Tapping the cover opens the full image, whose callback offers the same save dialog
            // as a long press.
            ImageDetailDialog(this, works.imgPath.addServerHead()) {
                SavePictureDialog {
                    savePicture(imageUrl)
                }.show(supportFragmentManager, "dialog")
            }.show()
        }
        // Loads any saved comment so a reopened report shows the earlier voice and text.
        getWorkComment(works.userWorkImgId)
        binding.tvNext.setOnClickListen {
            val text = binding.etContent.text.toString()
            // Voice is checked before text, so with both missing only the voice message appears.
            if (TextUtils.isEmpty(voiceUrl)) {
                showMsg("请输入语音点评")
                return@setOnClickListen
            }
            if (TextUtils.isEmpty(text)) {
                showMsg("请输入文字点评")
                return@setOnClickListen
            }
            // The save is asynchronous, so the next screen starts without waiting for its result.
            uploadComment(voiceUrl, voiceUrlMp3, text, userWorkImgId)

            startActivity(
                this.newIndexIntent(AbilityReviewActivity::class.java)
                    .putExtra("params", params)
            )
        }
    }

    override fun initListener() {
        binding.tvPlayVoice.setOnClickListen {
            // The start callback pulses the button's alpha; the end callback cancels the animator
            // and sets alpha back to 1, since cancelling leaves alpha at its current value.
            MediaPlayerUtil.playVoice(voiceUrl.addServerHead(), {
                voiceAnimator.start()
            }, {
                voiceAnimator.cancel()
                binding.tvPlayVoice.alpha = 1F
            })
        }

        // Press shows the recording overlay and starts recording; release hides it and stops, and
        // isCancel decides whether the file is deleted or uploaded.
        binding.ivRecordBtn.longTouchListener = object : CustomTextView.LongTouchListener {
            override fun actionDownListener() {
                binding.layoutVoice.root.visibility = View.VISIBLE
                startRecord()
            }

            override fun actionUpListener(isCancel: Boolean) {
                binding.layoutVoice.root.visibility = View.GONE
                voiceFile = recordUtil.stopRecord().file
                if (isCancel) {
                    showMsg("取消发送")
                    if (voiceFile != null) {
                        FileUtil.deleteFile(voiceFile?.absolutePath)
                    }
                } else {
                    voiceFile?.let {
                        uploadVoice(it)
                    }
                }
            }
        }

        // Returning true consumes every touch on the button; a system ACTION_CANCEL only hides the
        // overlay and shows the cancel message.
        binding.ivRecordBtn.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_CANCEL) {
                binding.layoutVoice.root.visibility = View.GONE
                showMsg("取消发送")
            }
            true
        }
        binding.ivCover.setOnLongClickListener {
            SavePictureDialog {
                savePicture(imageUrl)
            }.show(supportFragmentManager, "dialog")
            // Returning true consumes the long press, so its release opens no image detail.
            true
        }
    }

    /**
     * When permissions are missing, they are only requested; the success callback is empty, so the
     * user must press again to record.
     */
    private fun startRecord() {
        if (PermissionManger().hasPermission(this, permissionArray)) {
            recordUtil.startRecord()
        } else {
            PermissionManger().with(this)
                .request(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .callBack(object : PermissionManger.PermissionCallBack {
                    override fun fail(permissions: ArrayList<String>) {
                        showMsg("缺少必要权限，无法实现录音，请前往设置打开")
                    }

                    override fun success() {

                    }
                })
        }
    }

    /**
     * Releases the recorder and player and deletes the last local recording before the base class
     * is destroyed.
     */
    override fun onDestroy() {
        recordUtil.release()
        MediaPlayerUtil.release()
        if (voiceFile != null) {
            FileUtil.deleteFile(voiceFile?.absolutePath)
        }
        super.onDestroy()
    }

    /**
     * Only non-empty fields go into the map, and userWorkImgId is always sent; with voice "" and
     * comment "ok", the body holds comment and userWorkImgId only. On success the text box is
     * cleared and the comment refetched; the loading dialog is dismissed in the final callback on
     * either outcome.
     */
    private fun uploadComment(voice: String, voiceMp3: String, comment: String, userWorkImgId: Int) {
        showLoadingDialog()
        val map = hashMapOf<String, Any>()
        if (!TextUtils.isEmpty(voice)) {
            map["voiceComment"] = voice
        }
        if (!TextUtils.isEmpty(comment)) {
            map["comment"] = comment
        }
        map["userWorkImgId"] = userWorkImgId
        if (!TextUtils.isEmpty(voiceMp3)) {
            map["voiceCommentMp3"] = voiceMp3
        }
        requestServer({
            RepositoryManger.service
                .saveTeacherComment(
                    map
                )
        }, {
            if (!TextUtils.isEmpty(comment)) {
                binding.etContent.setText("")
            }
            getWorkComment(userWorkImgId, true)
            showMsg("评论成功")
        }, {
            showMsg(it)
        }, {
            dismissLoadingDialog()
        })
    }


    private fun uploadVoice(file: File) {
        showLoadingDialog()
        val requestFile = RequestBody.create(MediaType.parse("audio/*"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        requestServer({
            RepositoryManger.service.uploadFile(
                body
            )
        }, {

            // The loading dialog shown here is closed by uploadComment's final callback; only the
            // failure path below dismisses it directly.
            voiceUrl = it.voiceComment
            voiceUrlMp3 = it.voiceCommentMp3
            val content = binding.etContent.text.toString()
            if (!TextUtils.isEmpty(content)) {
                // Both branches save the new voice; an empty content is dropped from the map by
                // uploadComment, so only the voice is stored then.
                uploadComment(it.voiceComment, voiceUrlMp3, content, userWorkImgId)
            } else {
                uploadComment(it.voiceComment, voiceUrlMp3, "", userWorkImgId)
            }
            // The duration is read off the main thread, as the voice may have to be fetched first.
            launch(Dispatchers.IO) {
                val timeStr = getAudioFileVoiceTime(voiceUrl.addServerHead()).timeParse()
                withContext(Dispatchers.Main) { binding.tvPlayVoice.text = "语音点评 $timeStr" }
            }
        }, {
            showMsg(it)
            dismissLoadingDialog()
        })
    }

    /**
     * Refreshes the voice button and text box from the server's copy of the comment.
     */
    private fun getWorkComment(userWorkImgId: Int, isScrollDown: Boolean = false) {
        requestServer({
            RepositoryManger.service
                .getWorksComment(userWorkImgId)
        }, {
            upCommentType(it.voiceComment, it.comment, isScrollDown)
        })
    }

    private fun deleteComment(userWorkImgId: Int, type: Int) {
        requestServer({
            RepositoryManger.service
                .deleteTeacherComment(userWorkImgId, type)
        }, {
            // Refetches after deleting, so the screen shows what remains.
            getWorkComment(userWorkImgId)
            showMsg("删除成功")
        }, {
            showMsg(it)
        })
    }


    private fun upCommentType(voiceComment: String, comment: String, isScrollDown: Boolean) {
        // The server value replaces voiceUrl, and the play button is hidden when there is no voice
        // comment.
        voiceUrl = voiceComment
        if (TextUtils.isEmpty(voiceComment)) binding.tvPlayVoice.visibility = View.GONE else binding.tvPlayVoice.visibility =
            View.VISIBLE
        launch(Dispatchers.IO) {
            val timeStr = getAudioFileVoiceTime(voiceUrl.addServerHead()).timeParse()
            withContext(Dispatchers.Main) { binding.tvPlayVoice.text = "语音点评 $timeStr" }
        }
        // Replaces anything typed in the box with the saved comment.
        binding.etContent.setText(comment)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Asks for storage permissions on every call, loads the bitmap, then writes it on an IO
     * thread; the loading dialog is dismissed on each of the four outcomes: saved, write error,
     * load error or denied permission.
     */
    internal fun savePicture(imgPath: String) {
        showLoadingDialog()
        PermissionManger().with(this)
            .request(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .callBack(object : PermissionManger.PermissionCallBack {
                override fun success() {
                    ImageLoader.loadBitmap(this@ClassReportActivity, imgPath, {
                        launch(Dispatchers.IO) {
                            val f =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            // Named by the current epoch milliseconds, so saves made at least a
                            // millisecond apart get distinct names.
                            val savePath =
                                f.path + "/" + System.currentTimeMillis() + ".jpg"
                            val file = File(savePath)
                            try {
                                // JPEG quality 100, and use closes the stream even when compress
                                // or flush throws.
                                FileOutputStream(file).use { fileOutputStream ->
                                    it.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        100,
                                        fileOutputStream
                                    )
                                    fileOutputStream.flush()
                                }
                            } catch (e: IOException) {
                                withContext(Dispatchers.Main) {
                                    dismissLoadingDialog()
                                    showMsg("图片保存失败")
                                }
                                return@launch
                            }

                            withContext(Dispatchers.Main) {
                                dismissLoadingDialog()
                                val uri = Uri.fromFile(file)
                                // The scan broadcast asks the media scanner to index the new file,
                                // so it appears in media stores.
                                this@ClassReportActivity.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        uri
                                    )
                                )
                                showMsg("图片保存在${file.absolutePath}")
                            }
                        }
                    }, {
                        dismissLoadingDialog()
                        showMsg("图片加载错误")
                    })
                }

                override fun fail(permissions: ArrayList<String>) {
                    dismissLoadingDialog()
                    showMsg("缺少必要权限，无法实现下载")
                }
            })
    }


    /**
     * Returns the duration in milliseconds. It returns 0 for a null or empty path, or when
     * setDataSource or prepare throws an IOException. It prepares synchronously on the calling
     * thread, which is an IO thread at both call sites.
     */
    private fun getAudioFileVoiceTime(filePath: String?): Long {
        var ret: Long = 0
        if (filePath != null && !filePath.isEmpty()) {
            val mp = MediaPlayer()
            try {
                mp.setDataSource(filePath)
                mp.prepare()
                ret = mp.duration.toLong()
            } catch (e: IOException) {
                Log.i("TAG", e.message)
            }
            // Reached after both success and IOException, so the native player is always released.
            mp.stop()
            mp.reset()
            mp.release()
        }
        return ret
    }

    /**
     * 解析时间
     */
    private fun Long.timeParse(): String {
        // Rounded to whole seconds first, so 59.6 s gives 01:00.
        val millisecond = (this.toFloat() / 1000).roundToInt() * 1000L
        //算出有多少分
        val minute = millisecond / 60000
        //算出剩余多少秒
        val second = (millisecond % 60000) / 1000
        // Example: 125400 ms rounds to 125 s, giving minute 2 and second 5, so "02:05"; 650000 ms
        // gives "10:50".
        var time = ""
        if (minute >= 10) {
            //不少于10分钟
            time = minute.toString() + ":"
        } else {
            //小于10分钟
            time = "0$minute:"
        }
        if (second >= 10) {
            time += second
        } else {
            time = time + "0" + second
        }
        return time
    }

    /**
     * Fades the play button between 0.1 and 1 alpha over one second, reversing forever until
     * cancelled; lazy, so it is built only after binding exists.
     */
    val voiceAnimator: ObjectAnimator by lazy {
        val animator = ObjectAnimator.ofFloat(binding.tvPlayVoice, "alpha", 0.1F, 1f)
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator
    }
}
