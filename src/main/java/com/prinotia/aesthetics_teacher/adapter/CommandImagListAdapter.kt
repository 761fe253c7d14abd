/*
 * Lists RecommendSelectImag entries as cover images, each with a select button, and reports two
 * kinds of taps by position. A tap on the row goes to itemClickListener, and a tap on ivSelectBtn
 * goes to itemChildClickListener. The adapter never changes ifSelected itself, so the icon changes
 * only after a caller updates the entry and the row is bound again.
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
import com.prinotia.aesthetics_teacher.data.net.been.RecommendSelectImag
import com.prinotia.aesthetics_teacher.databinding.ItemRecommandImagBinding

import java.util.ArrayList

class CommandImagListAdapter(private val dataList: ArrayList<RecommendSelectImag>) :
    RecyclerView.Adapter<CommandImagListAdapter.ViewHolder>() {

    var itemClickListener: (Int) -> Unit = {}

    /**
     * Receives the position of the row whose select button was tapped.
     */
    var itemChildClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommand_imag, parent, false)
        ).apply {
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
        fun bind(work: RecommendSelectImag) {
            with(ItemRecommandImagBinding.bind(itemView)) {
                ImageLoader.with(itemView.context).centerCrop().url(work.imagePath.addServerHead()).show(ivCover)
                // Only the value 1 shows the selected icon; 0 or any other value shows the
                // unselected one.
                if (work.ifSelected==1){
                    ivSelectBtn.setImageResource(R.mipmap.ic_selected)
                }else{
                    ivSelectBtn.setImageResource(R.mipmap.ic_noselect)
                }
                // This is set again on every bind and replaces the handler from the holder's
                // previous row.
                ivSelectBtn.setOnClickListen {
                    itemChildClickListener(adapterPosition)
                }
            }
        }
    }
}
