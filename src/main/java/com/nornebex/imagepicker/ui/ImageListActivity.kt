/*
 * Reads image file paths from MediaStore, newest first, once in onCreate and shows them in a
 * three-column grid of square cells. Tapping a cell starts CropActivity for a result with request
 * code 17, passing the path and isCamera false. A RESULT_OK reply with that code finishes this
 * screen. The inner adapter reads imageList directly and is never notified of changes, so the list
 * has to be filled before the adapter is set, which onCreate does.
 */
package com.nornebex.imagepicker.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.imagepicker.R
import com.nornebex.imagepicker.been.ImageBeen
import com.nornebex.imagepicker.crop.CropActivity

/**
 * Lists the device's images in a grid; a tapped image is opened in CropActivity.
 */
class ImageListActivity : AppCompatActivity() {
    /**
     * Filled only once, before the adapter is attached; the adapter indexes into it by position.
     */
    private val imageList = ArrayList<ImageBeen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_list)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The query runs synchronously before the adapter is set, so getItemCount already sees the
        // full list on the first layout.
        imageList.addAll(queryImages())
        findViewById<RecyclerView>(R.id.rv_image).apply {
            layoutManager = GridLayoutManager(this@ImageListActivity, 3)
            adapter = ImageAdapter()
        }
    }

    /**
     * Reads every image from MediaStore, newest first. No cursor means no images.
     */
    private fun queryImages(): List<ImageBeen> {
        val list = ArrayList<ImageBeen>()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // Rows with a null DATA path are skipped and a null name becomes empty. The third
                // argument is list.size, so indexes count only the kept rows: if the second row
                // has no path, the third row gets index 1.
                val path = cursor.getString(pathIndex) ?: continue
                val name = cursor.getString(nameIndex) ?: ""
                list.add(ImageBeen(path, name, list.size))
            }
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CropActivity posts the cropped path itself; the list is no longer needed
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    @Suppress("DEPRECATION")
    private fun openCrop(path: String) {
        val intent = Intent(this, CropActivity::class.java)
            .putExtra("imagePath", path)
            .putExtra("isCamera", false)
        // The request code 17 must match the check in onActivityResult; a cancelled crop leaves
        // this list open.
        startActivityForResult(intent, 17)
    }

    private inner class ImageAdapter : RecyclerView.Adapter<ImageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val imageView = SquareImageView(parent.context).apply {
                // The WRAP_CONTENT height has no effect, because SquareImageView measures its
                // height from the width spec.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
                // 1dp of padding on every side gives 2dp between neighbouring cells and 1dp at the
                // edges of the grid.
                val space = ScreenUtil.dip2px(1f)
                setPadding(space, space, space, space)
            }
            return ImageHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val been = imageList[position]
            ImageLoader.with(holder.imageView.context).centerCrop().url(been.path).show(holder.imageView)
            // The listener is set again on each bind, so a recycled holder opens the path of the
            // item it currently shows.
            holder.imageView.setOnClickListener {
                openCrop(been.path)
            }
        }

        override fun getItemCount(): Int = imageList.size
    }

    private class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * An image view as tall as it is wide.
     */
    private class SquareImageView(context: Context) : AppCompatImageView(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Passing the width spec as the height spec makes the height equal to the width, so
            // each of the three columns shows a square cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
