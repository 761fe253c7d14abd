/*
 * Shows one image for cropping and hands back the cropped result. onCreate reads the image path
 * and camera flag from the intent, shows a loading dialog while ImageLoader loads the image, and
 * on success adds a new PickerImageView holding it. The confirm button crops to the
 * CropFrameView's frame, posts the returned string on EventBus with code 17, sets RESULT_OK and
 * finishes. Confirm does nothing until loading succeeds, because image stays null until then. When
 * the image came from the camera, the file at imagePath is deleted on destroy.
 */
package com.nornebex.imagepicker.crop

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nornebex.developkit.EventSimple
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.FileUtil
import com.nornebex.imagepicker.R
import com.prinotia.aesthetics_teacher.wigth.LoadingDialog
import org.greenrobot.eventbus.EventBus

class CropActivity : AppCompatActivity() {
    private var image: PickerImageView? = null
    private lateinit var imagePath: String
    private var isCamera: Boolean = false
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        imagePath = intent.getStringExtra("imagePath")
        isCamera = intent.getBooleanExtra("isCamera", false)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            image?.run {
                // The frame rectangle is read when the button is clicked, so the crop uses the
                // frame's position at that moment.
                val corpImage = corpImage(this@CropActivity.findViewById<CropFrameView>(R.id.cropView).frameRectF)
                EventBus.getDefault().post(EventSimple<String>(17, corpImage))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        loadingDialog.show()
        ImageLoader.loadBitmapNew(findViewById(R.id.fl_image), this, imagePath, {
            image = PickerImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            }
            findViewById<FrameLayout>(R.id.fl_image).addView(image)
            image?.setImageResource(it, imagePath)
            loadingDialog.dismiss()
        }, {
            loadingDialog.dismiss()
            showMsg(this, "图片加载错误，换张图片试试吧")
        })
    }

    override fun onDestroy() {
        // Only camera images are deleted; other images are left where they are.
        if (isCamera) {
            FileUtil.deleteFile(imagePath)
        }
        super.onDestroy()
    }


}
