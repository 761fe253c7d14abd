/*
 * Lists CourseLesson entries with one action button, tvCheck, per row, whose label and look depend
 * on isStudent and on each lesson's isLook and hasWork. Taps on the button are reported by
 * position through itemClickCheckListener. In student mode, taps are passed on only for lessons
 * whose hasWork is 1. ViewHolder is inner so its click handler can reach the adapter's isStudent
 * and listener.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.CourseLesson
import com.prinotia.aesthetics_teacher.databinding.ItemCurriculumBinding

import java.util.ArrayList

/**
 * Because isStudent has a default but comes first, it can only be left out when dataList is passed
 * by name.
 */
class CurriculumAdapter(private val isStudent:Boolean = false,private val dataList: ArrayList<CourseLesson>) : RecyclerView.Adapter<CurriculumAdapter.ViewHolder>() {
    var itemClickCheckListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_curriculum, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[holder.adapterPosition])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(courseLesson: CourseLesson) {
            val binding = ItemCurriculumBinding.bind(itemView)
            binding.tvTitleChild.text = courseLesson.courseLessonName

            binding.tvDate.text = "${courseLesson.startTime}~${courseLesson.endTime}"
            binding.tvTeacherCode.text = "直播间编码：${courseLesson.teacherJoinCode}"
            //是否可回看
            if (courseLesson.isLook) {
                binding.tvCheck.setTextColor(ContextCompat.getColor(binding.tvCheck.context, R.color.white))
                binding.tvCheck.setBackgroundResource(R.drawable.shape_watch_ed)
            } else {
                binding.tvCheck.setTextColor(ContextCompat.getColor(binding.tvCheck.context, R.color.theme_color))
                binding.tvCheck.setBackgroundResource(R.drawable.shape_watch)
            }
            // Each bind replaces the previous handler, so the closure always refers to the lesson
            // currently shown in the row.
            binding.tvCheck.setOnClickListen {
                // Every teacher-mode tap passes. In student mode a lesson with hasWork 0 is
                // ignored, and hasWork 1 passes.
                if (!isStudent || (isStudent && courseLesson.hasWork==1))
                itemClickCheckListener(adapterPosition)
            }

            //判断查看作业和查看学生的字样
            if (isStudent){
                if (courseLesson.hasWork==1){
                    //有作业
                    binding.tvCheck.text = "查看作业"
                }else{
                    //未交作品
                    binding.tvCheck.text = "未交作品"
                    // This overrides the isLook colours, so rows without submitted work look the
                    // same whatever isLook is.
                    binding.tvCheck.setBackgroundResource(R.drawable.shape_works_empty)
                    binding.tvCheck.setTextColor(Color.parseColor("#999999"))
                }
            }else{
                // Teacher rows keep the colours chosen by isLook.
                binding.tvCheck.text = "查看学生"
            }
        }

    }


}
