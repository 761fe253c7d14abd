/*
 * Shows students grouped under titles: each row shows the group name and nests a RecyclerView of
 * that group's students, driven by a new StudentAdapter on every bind. A click on a nested student
 * reaches itemClickListener as the group's position plus the student's index within that group, so
 * the caller can find the student in the list it passed in.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.Student
import com.prinotia.aesthetics_teacher.databinding.ItemStudentListBinding
import java.util.ArrayList

class StudentListAdapter(private val dataList: ArrayList<Student>) :
    RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {
    /**
     * Shared by every holder and reassigned on each bind, so it refers only to the row bound most
     * recently.
     */
    private lateinit var listBinding: ItemStudentListBinding
    var itemClickListener: (index: Int, Int) -> Unit = { _, _ -> }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_student_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding(dataList[holder.adapterPosition])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binding(student: Student) {
            listBinding = ItemStudentListBinding.bind(this.itemView)
            listBinding.tvTitle.text = student.group
            // A null stuList clears rvContent's adapter, so a recycled row shows no other group's
            // students.
            if (student.stuList != null){
                listBinding.rvContent.adapter = StudentAdapter(student.stuList).apply {
                    // The group position is read from this holder at click time, so it follows the
                    // row after recycling.
                    itemClickListener = {
                        this@StudentListAdapter.itemClickListener(this@ViewHolder.adapterPosition,it)
                    }
                }
            } else listBinding.rvContent.adapter = null
        }
    }
}
