/*
 * Supplies a RecyclerView with one inflated layoutId row per element of a shared list, leaving the
 * view filling to subclasses. onCreateViewHolder wires a row click to itemClickListener, and
 * onBindViewHolder looks up the element and hands it to ViewHolder.bind, which forwards it to
 * bindItem with the row's position.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.setOnClickListen

import java.util.ArrayList

abstract class BaseRecyclerViewAdapter<T>(private val layoutId: Int, private val dataList: ArrayList<T>) :
    RecyclerView.Adapter<BaseRecyclerViewAdapter<T>.ViewHolder>() {

    /**
     * Does nothing by default; callers replace it to receive the clicked row's adapter position.
     */
    var itemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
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
        fun bind(data: T) {
            bindItem(itemView, data, adapterPosition)
        }
    }

    /**
     * 绑定每个Item的数据（子类继承）
     */
    abstract fun bindItem(itemView: View, data: T, position: Int)
}
