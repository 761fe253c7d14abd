/*
 * Shows a grid of picked images as square cells, each with a remove button, plus an add-picture
 * cell that appears only while the list is empty. The item count and onBindViewHolder together
 * decide which cell is which. The two lambda properties report the clicked holder's current
 * position to the caller, and the adapter itself never changes the list.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.util.ScreenUtil
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSubjectImg

import java.util.ArrayList

class SelectPictureAdapter(private val dataList: ArrayList<RecommendSubjectImg>) : RecyclerView.Adapter<SelectPictureAdapter.ViewHolder>() {
    var addPictureListener: (Int) -> Unit = {}
    var removePictureListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_picture, parent, false)
        // Square cells, three per row
        view.layoutParams = view.layoutParams.also {
            // Width is the screen width minus 46dp of spacing, split three ways. For example, on a
            // 1080px screen where 46dp is 138px, each cell is (1080 - 138) / 3 = 314px, and the
            // height is then set to match.
            it.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(46f)) / 3
            it.height = it.width
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list yields one cell, the add cell. Any non-empty list yields exactly its size,
        // so once one picture exists the add cell is gone.
        return if (dataList.size < 1) dataList.size + 1 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (dataList.size < 1 && position == itemCount - 1) {
            holder.flBg.setBackgroundColor(Color.parseColor("#F6F7F8"))
            // Resource id 0 clears any picture left from an earlier bind of this recycled view.
            holder.ivCover.setImageResource(0)
            holder.ivRemove.visibility = View.GONE
            holder.ivAdd.visibility = View.VISIBLE
            holder.itemView.setOnClickListen {
                addPictureListener.invoke(holder.adapterPosition)
            }
        } else {
            holder.flBg.setBackgroundColor(Color.TRANSPARENT)
            holder.ivAdd.visibility = View.GONE
            ImageLoader.with(holder.ivCover.context)
                    .centerCrop()
                    .url(dataList[holder.adapterPosition].imagePath.addServerHead())
                    .show(holder.ivCover)
            holder.ivRemove.visibility = View.VISIBLE
            holder.ivRemove.setOnClickListen {
                removePictureListener.invoke(holder.adapterPosition)
            }
            // Replace any add-picture click left on a recycled view
            holder.itemView.setOnClickListen {
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val flBg: FrameLayout = itemView.findViewById(R.id.fl_bg)
        val ivRemove: ImageView = itemView.findViewById(R.id.iv_remove)
        val ivAdd: ImageView = itemView.findViewById(R.id.iv_add)
    }
}
