/*
 * Lists AbilityBean groups, each showing its name and a nested AbilityAnswerAdapter of its answer
 * items. Tapping an answer makes it the only selected item in its group: it gets "1", every other
 * item gets "0", and the nested list is redrawn. The selection state therefore lives in the data
 * objects, not in the views. A tap on an outer row passes that row's position to
 * itemClickListener.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.AbilityBean
import com.prinotia.aesthetics_teacher.data.net.been.AbilityItem
import com.prinotia.aesthetics_teacher.databinding.ItemAbilityListBinding
import java.util.ArrayList

class AbilityReviewAdapter(
        private val dataList: ArrayList<AbilityBean>,
) : RecyclerView.Adapter<AbilityReviewAdapter.ViewHolder>() {
    //回调函数
    var itemClickListener: (Int) -> Unit = {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(ability: AbilityBean) {
            val itemBinding = ItemAbilityListBinding.bind(itemView)
            itemBinding.apply {
                tvTilte.text = ability.abilityName
                // A new inner adapter is built on every bind, but it shares ability.itemList.
                // Selection flags written into that list survive rebinding.
                rvAnswer.adapter = AbilityAnswerAdapter(ability.itemList as ArrayList<AbilityItem>).apply {
                    // For example, with three items and a tap on index 1, the flags become
                    // "0","1","0". Tapping the same item again leaves it selected, so a choice can
                    // be moved but not cleared here.
                    itemClickListener = {
                        for(i in ability.itemList.indices){
                            ability.itemList[i].ifClicked=if(it==i){"1"}else{"0"}
                        }
                        rvAnswer.adapter?.notifyDataSetChanged()
                    }
                }

            }


        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_ability_list, parent, false)
        ).apply {
            // This reports only the group's row position; a tap on an answer is handled by the
            // nested listener set in bind.
            itemView.setOnClickListen {
                itemClickListener(adapterPosition)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ability = dataList[holder.adapterPosition]
        holder.bind(ability)
    }

}
