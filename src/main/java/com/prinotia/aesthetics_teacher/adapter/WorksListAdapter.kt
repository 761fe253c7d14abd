/*
 * Shows a list of Works in a RecyclerView, where each row has a cover image, a bracketed subject
 * tag, and either the introduction text or a select button. Row clicks and select-button clicks
 * are passed out through two replaceable lambdas as the holder's adapter position at the moment of
 * the click. The adapter never changes ifSelected itself, so the icon only shows the value read at
 * bind time, and a changed item must be rebound to update.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.data.net.been.Works
import com.prinotia.aesthetics_teacher.databinding.ItemWorksBinding

class WorksListAdapter(private val dataList: ArrayList<Works>) : RecyclerView.Adapter<WorksListAdapter.ViewHolder>() {

    /**
     * Both callbacks default to no-ops, so clicks before a caller assigns them are ignored; the
     * position may be RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    var itemClickListener : ((positon : Int) ->Unit) = {}
    var itemChildClickListener : ((positon : Int) ->Unit) = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_works, parent, false)
        val holder =  ViewHolder(view)
        // Registered once per holder instead of on every bind; reading adapterPosition at click
        // time keeps recycled holders reporting their current row.
        holder.itemView.setOnClickListen {
            itemClickListener.invoke(holder.adapterPosition)
        }
        return holder
    }
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val work = dataList[holder.adapterPosition]
        holder.bind(work)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(work : Works){
            // Looks up the row's views again on every bind rather than caching the binding in the
            // holder.
            val binding = ItemWorksBinding.bind(itemView)
            ImageLoader.with(itemView.context)
                .centerCrop()
                .url(work.imgPath.addServerHead())
                .show(binding.ivCover)
            binding.tvName.text=work.workIntroduction
            // For example, a subjectName of "Sketch" is shown as "【Sketch】".
            binding.tvTag.text="【${work.subjectName}】"
            // isSelect is a String, so any value other than "1", including null, hides the button
            // and shows the name.
            if(work.isSelect == "1"){   //1:可选
                binding.ivSelectBtn.visibility = View.VISIBLE
                binding.tvName.visibility = View.GONE
            }else{
                binding.ivSelectBtn.visibility =View.GONE
                binding.tvName.visibility = View.VISIBLE
            }
            // ifSelected is an Int; only 1 shows the selected icon.
            if(work.ifSelected ==1)
                binding.ivSelectBtn.setImageResource(R.mipmap.ic_selected)
            else binding.ivSelectBtn.setImageResource(R.mipmap.ic_noselect)
            // Set on every bind, replacing the listener from the row's previous use.
            binding.ivSelectBtn.setOnClickListen {
                itemChildClickListener.invoke(adapterPosition)
            }
        }
    }

}
