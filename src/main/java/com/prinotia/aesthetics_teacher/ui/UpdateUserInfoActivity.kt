/*
 * Shows the user's stored avatar and nickname and lets them upload a new avatar. Tapping the head
 * row asks for storage and camera permissions, then opens ImageListActivity. The picked image path
 * comes back as an EventBus event with code 17 and is kept in headPath. Confirm compresses that
 * file with Luban, uploads it as a multipart part named "file", saves the returned path, posts
 * UPDATE_USER_INFO and closes the screen.
 */
package com.prinotia.aesthetics_teacher.ui

import android.Manifest
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.permission.PermissionManger
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.FileUtil
import com.nornebex.imagepicker.ui.ImageListActivity
import com.prinotia.aesthetics_teacher.AppEventCode
import com.prinotia.aesthetics_teacher.PermissionUtil
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityUpdateUserInfoBinding
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.OnCompressListener
import java.io.File

class UpdateUserInfoActivity : BaseActivity<ActivityUpdateUserInfoBinding>() {

    /**
     * Stays null until a code 17 event arrives, and while it is null the confirm button does
     * nothing.
     */
    private var headPath: String? = null

    override fun getBinding(): () -> ActivityUpdateUserInfoBinding = { ActivityUpdateUserInfoBinding.inflate(layoutInflater) }

    override fun init() {
        // Registration is what lets onEvent receive the picker's result, so it must come before
        // the picker can be opened.
        registerEventBus()
        binding.titleBar.ivBack.setOnClickListen { finish() }
        binding.titleBar.tvBarTitle.text = "修改资料"
        RepositoryManger.shareManger.apply {
            ImageLoader.with(binding.ivHead.context).errorRes(R.mipmap.iv_default_head).circleCrop()
                .url(this.getImageHead())
                .show(binding.ivHead)
            // The field is only filled when a nickname is stored, so an empty stored name leaves
            // the field as the layout defines it.
            if (this.getNickName().isNotEmpty())
                binding.etNickName.setText(this.getNickName())
        }
        binding.tvConfirm.setOnClickListen {
            updateUserInfo(headPath)
        }
        binding.rlHead.setOnClickListen {
            // On success the picker is opened. On failure the list of denied permissions is not
            // used: the user is sent to the permission settings and shown a message.
            PermissionManger().with(this)
                .request(
                    arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                )
                .callBack(object : PermissionManger.PermissionCallBack {
                    override fun success() {
                        startActivity(newIndexIntent(this@UpdateUserInfoActivity, ImageListActivity::class.java))
                    }

                    override fun fail(permissions: ArrayList<String>) {
                        PermissionUtil().gotoPermission(this@UpdateUserInfoActivity)
                        showMsg(this@UpdateUserInfoActivity, "未获取权限，请前往设置开启")
                    }

                })
        }
    }


    private fun updateUserInfo(headImage: String?) {
        // With no image chosen there is no loading dialog, no compression and no request.
        headImage?.let {
            showLoadingDialog()
            // ignoreBy(500) makes Luban skip compression of files under 500 KB. Results are
            // written to the cache directory.
            top.zibin.luban.Luban.with(this)
                .load(it).ignoreBy(500).setTargetDir(FileUtil.getCachePath())
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
                        // The upload file name is always the current time in milliseconds plus
                        // ".jpg", whatever format the source had.
                        val imgs =
                            MultipartBody.Part.createFormData(
                                "file",
                                "${System.currentTimeMillis()}.jpg",
                                requestBody
                            )
                        // The four lambdas here are the request, the success handler, the error
                        // handler that shows the message, and the handler that dismisses the
                        // dialog.
                        requestServer(
                            { RepositoryManger.service.updateUserInfo(imgs) },
                            {
                                showMsg(this@UpdateUserInfoActivity, "信息修改成功")
                                RepositoryManger.shareManger.apply {
                                    // The server path is stored with the server head added, so
                                    // later getImageHead calls return the full address.
                                    setImageHead(it.imgPath.addServerHead())
                                }
                                // UPDATE_USER_INFO is posted before finishing so that subscribers can
                                // react while this screen closes.
                                EventBus.getDefault().post(EventSimple<Any>(AppEventCode.UPDATE_USER_INFO))
                                finish()
                            },
                            {
                                showMsg(this@UpdateUserInfoActivity, it)
                            },
                            {
                                dismissLoadingDialog()
                            })
                    }

                    // No request is made on this path, so the dialog has to be dismissed here as
                    // well.
                    override fun onError(e: Throwable?) {
                        dismissLoadingDialog()
                        showMsg(this@UpdateUserInfoActivity, "图片格式不合法，换张图片试试吧～")
                    }
                }).launch()
        }
    }

    /**
     * Runs on the main thread because it updates the avatar view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventSimple: EventSimple<*>) {
        when (eventSimple.code) {
            17 -> {
                // The event data must be a String, or this cast throws. Codes other than 17 are
                // ignored.
                headPath = eventSimple.data as String
                ImageLoader.with(binding.ivHead.context)
                    .errorRes(R.mipmap.ic_logo)
                    .circleCrop()
                    .url(headPath!!)
                    .show(binding.ivHead)
            }
        }
    }


}
