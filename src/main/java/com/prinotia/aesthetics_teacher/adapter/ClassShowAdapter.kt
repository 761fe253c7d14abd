/*
 * Lists RecommendSubjectImg entries as center-cropped cover images, with one inflated
 * item_class_show row each. Each row is created with a click handler that reports its position to
 * itemClickListener, and binding loads the entry's image path, after addServerHead, into ivCover
 * through ImageLoader.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.image.ImageLoader
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSubjectImg
import com.prinotia.aesthetics_teacher.databinding.ItemClassShowBinding

import java.util.ArrayList

class ClassShowAdapter(private val dataList: ArrayList<RecommendSubjectImg>) :
    RecyclerView.Adapter<ClassShowAdapter.ViewHolder>() {

    /**
     * Empty by default, so clicks do nothing until a caller assigns a handler.
     */
    var itemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_class_show, parent, false)
        ).apply {
            // The position is read when the click happens, not when the holder is created, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListen {
                itemClickListener(adapterPosition)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[holder.adapterPosition])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(work: RecommendSubjectImg) {
            with(ItemClassShowBinding.bind(itemView)) {
                ImageLoader.with(itemView.context).centerCrop().url(work.imagePath.addServerHead()).show(ivCover)
            }
        }
    }
}
