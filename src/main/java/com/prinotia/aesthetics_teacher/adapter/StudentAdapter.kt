/*
 * Shows a flat list of students, each row with a rounded head image, name, phone, a work dot, a
 * report mark and a bottom divider. onCreateViewHolder inflates each row and attaches its click
 * handler once. onBindViewHolder passes the student at the holder's current position to
 * ViewHolder.bind, which fills the views. A click on a row goes out through itemClickListener as
 * that row's adapter position.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.nornebex.developkit.image.ImageCornerType
import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.util.ScreenUtil
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.databinding.ItemStudentBinding
import java.util.ArrayList

class StudentAdapter(private val dataList: ArrayList<Student.StuList>) :
    RecyclerView.Adapter<StudentAdapter.ViewHolder>() {
    /**
     * Defaults to a no-op and is read at click time, so a listener set after the rows exist still
     * receives clicks.
     */
    var itemClickListener: (index: Int) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_student, parent, false)
        return ViewHolder(view).apply {
            itemView.setOnClickListen {
                // The position is read when the click happens, not captured here, because one
                // holder is rebound to many rows.
                itemClickListener(this.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[holder.adapterPosition])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(student: Student.StuList) {
            val itemBinding = ItemStudentBinding.bind(this.itemView)
            ImageLoader.with(itemBinding.ivHead.context).centerCrop()
                .round(ScreenUtil.dip2px(4f), ImageCornerType.ALL)
                .url(
                    (if (TextUtils.isEmpty(student.headImg)) R.mipmap.ic_logo else student.headImg.addServerHead())
                )
                .show(itemBinding.ivHead)
            itemBinding.tvName.text = student.nickname
            itemBinding.tvPhone.text = student.telephone
            itemBinding.vDot.isVisible = student.hasWork > 0
            itemBinding.tvReportMark.isVisible = student.hasReport > 0
            // The divider is hidden below the last item
            if (this.adapterPosition == itemCount - 1) {
                itemBinding.vLine.isInvisible = true
            } else
                itemBinding.vLine.isVisible = true
        }
    }


}
