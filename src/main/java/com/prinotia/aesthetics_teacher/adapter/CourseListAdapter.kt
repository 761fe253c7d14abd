/*
 * Shows a list of UserCourse entries in a RecyclerView, one item_my_course row each, and reports
 * row taps as a position through itemClickListener. Rows are created in onCreateViewHolder, which
 * attaches the tap handler once per holder, and filled in onBindViewHolder through
 * ViewHolder.bind. The adapter holds the list it is given and only reads from it.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nornebex.developkit.image.ImageLoader
import com.nornebex.developkit.setOnClickListen
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.data.net.been.UserCourse
import com.prinotia.aesthetics_teacher.databinding.ItemMyCourseBinding

import java.util.ArrayList

class CourseListAdapter(private val listData: ArrayList<UserCourse>) : RecyclerView.Adapter<CourseListAdapter.ViewHolder>() {
    /**
     * The default does nothing, so taps are ignored until a caller assigns a handler; the position
     * comes from adapterPosition at tap time, which RecyclerView reports as NO_POSITION (-1) while
     * a row is being removed.
     */
    var itemClickListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_my_course, parent, false)
        return ViewHolder(inflate).apply {
            // The lambda reads itemClickListener on each tap, so a handler assigned after the
            // holder was created still takes effect.
            itemView.setOnClickListen { itemClickListener(adapterPosition) }
        }
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // adapterPosition normally equals position during a bind.
        val item = listData[holder.adapterPosition]
        holder.bind(item)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(userCourse: UserCourse) {
            val binding = ItemMyCourseBinding.bind(itemView)
            binding.tvName.text = userCourse.courseName
            // Puts the teacher name and the end date on two lines, separated by a newline.
            binding.tvTeachData.text = "主讲老师：${userCourse.teacherName}\n有效日期：${userCourse.endDate}"
            binding.tvMoney.text = "¥${userCourse.salePrice}"
            ImageLoader.with(binding.ivCover.context).centerCrop()
                    .url(userCourse.coverPath.addServerHead()).show(binding.ivCover)
            // Only courseType 1 shows the tag, and any other value hides it; both cases are set
            // because holders are reused for other courses.
            binding.tvTag.visibility = if (userCourse.courseType == 1) View.VISIBLE else View.GONE

        }
    }
}
