/*
 * Shows a list of AbilityItem answers in a RecyclerView, one text cell per item, highlighting any
 * item whose ifClicked equals "1". A tap on a row calls itemClickListener with the holder's
 * adapter position. The adapter never changes the flags itself, so the caller must update them and
 * refresh the list. Each bind sets both the background and the text color in either branch, so a
 * recycled view never keeps the previous item's look.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.AbilityItem
import com.prinotia.aesthetics_teacher.databinding.ItemAbilityInnerlistBinding
import java.util.ArrayList

class AbilityAnswerAdapter (
        private val dataList: ArrayList<AbilityItem>,
) : RecyclerView.Adapter<AbilityAnswerAdapter.ViewHolder>() {
    //回调函数
    var itemClickListener: (Int) -> Unit = {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AbilityItem) {
            val itemBinding = ItemAbilityInnerlistBinding.bind(itemView)
            itemBinding.apply {
                tvAnswer.text = item.abilityItemContent
                // Only the exact string "1" counts as selected; any other value gets the white
                // background and grey text.
                if(item.ifClicked=="1"){
                    tvAnswer.setBackgroundColor(Color.parseColor("#00C2AD"))
                    tvAnswer.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    tvAnswer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    tvAnswer.setTextColor(Color.parseColor("#474747"))
                }

            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ability_innerlist, parent, false)
        ).apply {
            // The listener is attached once per holder, and adapterPosition is read at click time,
            // so it gives the row the holder shows now, or NO_POSITION (-1) if the holder has been
            // removed.
            itemView.setOnClickListen {
                itemClickListener(adapterPosition)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[holder.adapterPosition]
        holder.bind(item)
    }

}
