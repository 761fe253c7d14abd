/*
 * Shows one work passed in through the intent: its rounded cover image, its introduction, and the
 * teacher's current text and voice comment, which are fetched from the server by the work's id.
 * The teacher can switch between typing a comment and holding a button to record a voice comment.
 * A recording is uploaded as a file first, and the URLs that come back are then saved as the
 * comment. Every save or delete ends with a new fetch that redraws both comment rows. The cover
 * can also be saved to the Downloads folder after asking for storage permission.
 */
package com.prinotia.aesthetics_teacher.ui

import android.Manifest
import android.app.AlertDialog
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.permission.PermissionManger
import com.nornebex.developkit.util.FileUtil
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.util.SystemUtil
import com.prinotia.aesthetics_teacher.MediaPlayerUtil
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.RecordUtil
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.databinding.ActivityWorksDetailBinding
import com.prinotia.aesthetics_teacher.wigth.CustomTextView
import com.prinotia.aesthetics_teacher.wigth.ImageDetailDialog
import com.prinotia.aesthetics_teacher.wigth.SavePictureDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WorksDetailActivity : BaseActivity<ActivityWorksDetailBinding>() {
    override fun getBinding(): () -> ActivityWorksDetailBinding =
        {
            ActivityWorksDetailBinding.inflate(layoutInflater)
        }

    /**
     * Set in init from the received work. Every save, fetch and delete request uses it as the key.
     */
    var userWorkImgId = 0
    /**
     * True while the hold-to-record view replaces the edit box. The tap handler reads it before
     * flipping it, so each branch acts on the old state.
     */
    private var isVoice = false
    /**
     * Last recorded audio file. It is deleted when a recording is cancelled and again in
     * onDestroy.
     */
    private var voiceFile: File? = null
    /**
     * Written by the upload response and overwritten by every fetch in upCommentType, so playback
     * always uses the most recently fetched voice comment.
     */
    var voiceUrl = ""
    private var voiceUrlMp3 = ""
    /**
     * Full address of the cover, with the server head added. Both save-picture paths use it.
     */
    var imageUrl = ""

    private val recordUtil by lazy {
        RecordUtil()
    }

    /**
     * Checked before recording starts; the request in startRecord asks for the same three
     * permissions.
     */
    private val permissionArray = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Fades the voice icon from 0.1 to 1 and back, one second each way, with no end. Only the
     * player's stop callback cancels it, and that callback also resets the alpha.
     */
    val voiceAnimator by lazy {


        ObjectAnimator.ofFloat(binding.ivVoiceType, "alpha", 0.1f, 1f).apply {
            duration =
                1000
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ObjectAnimator.REVERSE // 设置循环的模式
        }
    }

    override fun init() {

        binding.titleBar.ivBack.setOnClickListen {
            finish()
        }
        binding.titleBar.tvBarTitle.text = "作品详情"
        // The cast throws if the extra is missing or has another type, so callers must always put
        // a Works under "works".
        val works = intent.getSerializableExtra("works") as Works
        imageUrl = works.imgPath.addServerHead()
        binding.tvName.text = works.workIntroduction
        ImageLoader.with(binding.ivCover.context).round(ScreenUtil.dip2px(22f)).centerCrop()
            .url(works.imgPath.addServerHead()).show(binding.ivCover)
        userWorkImgId = works.userWorkImgId
        binding.ivCover.setOnClickListen {
            // The detail dialog's callback opens the same save dialog as a long press on the
            // cover.
            ImageDetailDialog(this@WorksDetailActivity, works.imgPath.addServerHead()) {
                SavePictureDialog(){savePicture(imageUrl)}.show(supportFragmentManager, "dialog")
            }.show()
        }

        // First load does not scroll; only fetches after a new comment scroll to the bottom.
        getWorkComment(works.userWorkImgId);

    }

    override fun initListener() {

        binding.ivVoice.setOnClickListen {
            // Branch true: go back to typing, with the green voice icon and the keyboard shown.
            // Branch false: show the hold-to-record text with the keyboard icon and hide the
            // keyboard.
            if (isVoice) {
                binding.ivVoice.setImageResource(R.mipmap.ic_voice_green)
                binding.tvVoice.visibility = View.GONE
                binding.etContent.visibility = View.VISIBLE
                binding.etContent.requestFocus()
                SystemUtil.showSoftKeyboard(this)
            } else {
                binding.ivVoice.setImageResource(R.mipmap.ic_keybord)
                binding.tvVoice.visibility = View.VISIBLE
                binding.etContent.visibility = View.GONE
                SystemUtil.hideSoftKeyboard(
                    this, binding.ivCover
                )
            }
            isVoice = !isVoice

        }

        binding.rlVoice.setOnClickListen {

            // The server head is added to the stored relative voice URL. The play callback starts
            // the fading icon and the stop callback halts it.
            MediaPlayerUtil.playVoice(voiceUrl.addServerHead(), voicePlay = {
                voiceAnimator.start()
            }, voiceStop = {
                voiceAnimator.cancel()
                binding.ivVoiceType.alpha = 1f
            })

        }



        // Pressing shows the recording overlay and starts recording. Releasing hides the overlay,
        // stops the recorder and either discards or uploads the file.
        binding.tvVoice.longTouchListener = object : CustomTextView.LongTouchListener {
            override fun actionDownListener() {
                binding.layoutVoice.root.visibility = View.VISIBLE

                startRecord()
            }

            override fun actionUpListener(isCancel: Boolean) {
                binding.layoutVoice.root.visibility = View.GONE

                val record = recordUtil.stopRecord()

                voiceFile = record.file

                // On cancel the new file is deleted and nothing is sent. Otherwise a non-null file
                // goes to upload; a null file sends nothing.
                if (isCancel) {
                    showMsg("取消发送")
                    if (voiceFile != null) FileUtil.deleteFile(voiceFile?.absolutePath)
                } else {

                    voiceFile?.let { uploadVoice(it) }
                }


            }

        }



        binding.tvSend.setOnClickListen {
            val text = binding.etContent.text.toString()
            // Empty text only shows a prompt and makes no request.
            if (TextUtils.isEmpty(text)) {
                showMsg("请输入您的评论")

            } else {
                // Empty voice arguments mean only the "comment" key is put in the request map.
                uploadComment("", "", text, userWorkImgId)
            }


        }
        binding.ivDeleteVoice.setOnClickListen {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage("确定删除吗？")
            // Deleting is the dialog's only button, so closing the dialog any other way leaves the
            // comment in place.
            builder.setNegativeButton("删除", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Type 2 is sent from the voice delete button and type 1 from the text delete
                    // button.
                    deleteComment(userWorkImgId, 2)
                }
            })

            builder.show()

        }
        binding.ivDeleteTx.setOnClickListen {

            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage("确定删除吗？")
            builder.setNegativeButton("删除", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    deleteComment(userWorkImgId, 1)
                }
            })

            builder.show()


        }

        binding.ivCover.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                SavePictureDialog(){savePicture(imageUrl)}.show(supportFragmentManager, "dialog")
                // Returning true consumes the long press, so its release opens no image detail.
                return true
            }

        })

    }


    private fun startRecord() {
        // Records only when all three permissions are already granted. The success callback is
        // empty, so after a grant the user must press again to record.
        if (PermissionManger().hasPermission(this, permissionArray)) {
            recordUtil.startRecord()
        } else {
            PermissionManger().with(this).request(
                arrayOf
                    (Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ).callBack(object : PermissionManger.PermissionCallBack {
                override fun success() {

                }

                override fun fail(permissions: ArrayList<String>) {
                    showMsg("缺少必要权限，无法实现录音，请前往设置打开")
                }
            })
        }
    }

    /**
     * Releases the recorder and the player, then removes any leftover recording before the base
     * class tears down.
     */
    override fun onDestroy() {
        recordUtil.release()
        MediaPlayerUtil.release()
        if (voiceFile != null) FileUtil.deleteFile(voiceFile?.absolutePath)
        super.onDestroy()
    }

    /**
     * Builds the request map from non-empty values only; userWorkImgId is always included.
     * Example: text "good" with empty voice gives {comment="good", userWorkImgId=id}. On success
     * the edit box is cleared only when text was sent, and the comments are refetched with a
     * scroll to the bottom.
     */
    private fun uploadComment(
        voice: String, voiceMp3: String, comment: String, userWorkImgId: Int
    ) {
        showLoadingDialog()

        val map = hashMapOf<String, Any>()

        if (TextUtils.isEmpty(voice).not()) {
            map["voiceComment"] = voice
            map["voiceCommentMp3"] = voiceMp3
        }
        if (TextUtils.isEmpty(comment).not()) {
            map["comment"] = comment
        }
        map["userWorkImgId"] = userWorkImgId

        requestServer({
            RepositoryManger.service.saveTeacherComment(map)
        }, {
            if (TextUtils.isEmpty(comment).not()) {

                binding.etContent.setText("")
            }
            getWorkComment(userWorkImgId, true)
            showMsg("评论成功")

        }, {
            showMsg(it)

        }, {
            // The fourth lambda dismisses the loading dialog that was shown at the start of this
            // method.
            dismissLoadingDialog()
        })

    }

    private fun uploadVoice(file: File) {

        showLoadingDialog()
        val requestFile = RequestBody.create(MediaType.parse("audio/*"), file)
        val voice = MultipartBody.Part.createFormData("file", file.name, requestFile)


        requestServer({
            RepositoryManger.service.uploadFile(voice)
        }, { it ->
            voiceUrl = it.voiceComment

            voiceUrlMp3 = it.voiceCommentMp3
            uploadComment(voiceUrl, voiceUrlMp3, "", userWorkImgId)

        }, {
            showMsg(it)
            dismissLoadingDialog()
        })

    }

    /**
     * Passes only a success lambda; the fetched voice URL and text drive the visibility of both
     * comment rows.
     */
    private fun getWorkComment(userWorkImgId: Int, isScrollDown: Boolean = false) {
        requestServer({
            RepositoryManger.service.getWorksComment(userWorkImgId)
        }, {
            upCommentType(it.voiceComment, it.comment, isScrollDown)
        })
    }

    fun deleteComment(userWorkImgId: Int, type: Int) {

        requestServer({
            RepositoryManger.service.deleteTeacherComment(userWorkImgId, type)
        }, {
            // Refetches without scrolling, so the deleted row hides where the user is.
            getWorkComment(userWorkImgId)
            showMsg("删除成功")

        }, {
            showMsg(it)
        })


    }

    /**
     * An empty voice URL hides the voice row and an empty text hides the text row. The stored
     * voiceUrl is replaced even when empty, so after a voice delete playback gets an empty
     * relative path.
     */
    private fun upCommentType(voice_comment: String, comment: String, isScrollDown: Boolean) {
        voiceUrl = voice_comment
        if (TextUtils.isEmpty(voice_comment)) {
            binding.llVoice.visibility = View.GONE
        } else {
            binding.llVoice.visibility = View.VISIBLE

        }
        if (TextUtils.isEmpty(comment)) {
            binding.llComment.visibility = View.GONE

        } else {
            binding.tvComment.text = comment
            binding.llComment.visibility = View.VISIBLE

        }

        if (isScrollDown) binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Every finger lift anywhere on the screen hides the keyboard first. The event is then
            // passed on unchanged to normal dispatch.
            if (ev.action == MotionEvent.ACTION_UP) {
                SystemUtil.hideSoftKeyboard(this, binding.scrollView)
            }
        }

        return super.dispatchTouchEvent(ev)

    }



    fun savePicture(imgPath: String) {
        // The loading dialog is shown before the permission request, and each outcome dismisses
        // it: denial, bitmap load error, write error or success.
        showLoadingDialog()
        PermissionManger().with(this).request(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ).callBack(object : PermissionManger.PermissionCallBack {

            override fun success() {
                ImageLoader.loadBitmap(this@WorksDetailActivity, imgPath, {
                    // Decoding finishes on the loader's callback, then the file write moves to the
                    // IO dispatcher. The file name comes from the current time in milliseconds, so
                    // repeated saves get distinct names.
                    launch(Dispatchers.IO) {

                        val externalStoragePublicDirectory =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        val imageFile = File(
                            externalStoragePublicDirectory.path,
                            "${System.currentTimeMillis()}.jpg"
                        )


                        try {
                            // Writes at JPEG quality 100. The use block closes the stream even
                            // when compress or flush throws.
                            FileOutputStream(imageFile).use { output ->
                                it.compress(Bitmap.CompressFormat.JPEG, 100, output)
                                output.flush()
                            }
                        } catch (e: IOException) {
                            // Dialog and message calls switch back to the main thread. The return
                            // then skips the success message.
                            withContext(Dispatchers.Main) {
                                dismissLoadingDialog()
                                showMsg("图片保存失败")
                            }
                            return@launch
                        }

                        withContext(Dispatchers.Main) {
                            dismissLoadingDialog()
                            // 保存结束，发广播通知媒体库扫描照片。
                            val uri = Uri.fromFile(imageFile)
                            // Broadcasts the new file's URI so the media scanner indexes it and
                            // gallery apps can find it.
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                            showMsg("图片保存在${imageFile.absolutePath}")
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
}
