/*
 * Binds a list of image path strings to rows that each show one cover image. Each row's string
 * goes through addServerHead, and the result is handed to ImageLoader, which center-crops it into
 * the row's ivCover view. The adapter attaches no click handling, so rows are display only.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.image.ImageLoader
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.databinding.ItemProgressImagBinding

import java.util.ArrayList

class ProgressFileListAdapter(private val dataList: ArrayList<String>) : RecyclerView.Adapter<ProgressFileListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_progress_imag, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[holder.adapterPosition]
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(work: String) {
            itemView.run {
                // The view binding is made again from the item view on every bind instead of being
                // kept in the holder.
                ItemProgressImagBinding.bind(this).run {
                    ImageLoader.with(itemView.context)
                            .centerCrop()
                            .url(work.addServerHead())
                            .show(ivCover)
                }
            }
        }
    }
}
