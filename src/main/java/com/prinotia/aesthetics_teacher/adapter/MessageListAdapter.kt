/*
 * Shows a list of SystemMessage items as rows, one per entry in the given list, and reports row
 * taps and long presses to callers through two replaceable lambda properties. Click handlers are
 * attached once per created holder. They look up both the holder's position and the current
 * listener only when the event happens, so listeners can be set after the adapter is built.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.SystemMessage
import com.prinotia.aesthetics_teacher.databinding.ItemMessageListBinding

import java.util.ArrayList

class MessageListAdapter(private val dataList: ArrayList<SystemMessage>) : RecyclerView.Adapter<MessageListAdapter.ViewHolder>() {
    /**
     * Receives the adapter position of a tapped row; the default does nothing.
     */
    var itemClickListener: (Int) -> Unit = {}
    var itemLongClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_list, parent, false)
        return ViewHolder(view).apply {
            itemView.setOnClickListen { itemClickListener.invoke(adapterPosition) }
            itemView.setOnLongClickListener {
                itemLongClickListener.invoke(adapterPosition)
                // Returning true consumes the long press, so the tap listener does not also fire
                // for the same gesture.
                true
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = dataList[holder.adapterPosition]
        holder.bind(message)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(msg: SystemMessage) {
            itemView.run {
                ItemMessageListBinding.bind(itemView).run {
                    // Unread messages show a dot
                    vDot.visibility = if (msg.isread == 0) View.VISIBLE else View.GONE
                    tvTitle.text = msg.title
                    tvContent.text = msg.message
                    tvDate.text = msg.createTime
                }
            }
        }
    }
}
