/*
 * Renders each major as a text tag, using the item_tips_layout row given to
 * BaseRecyclerViewAdapter, with a look that follows its selection flag.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.graphics.Color
import android.view.View
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.MajorList
import com.prinotia.aesthetics_teacher.databinding.ItemTipsLayoutBinding
import java.util.ArrayList

class TopTagAdapter(dataList: ArrayList<MajorList>) :
    BaseRecyclerViewAdapter<MajorList>(R.layout.item_tips_layout, dataList) {
    override fun bindItem(itemView: View, data: MajorList, position: Int) {
        ItemTipsLayoutBinding.bind(itemView).let {
            it.tvTag.text = data.recommendSubjectName
            // 1 gives the filled background with white text, 0 the plain one with dark grey text;
            // any other value changes neither, leaving whatever styling the view already had.
            when (data.ifSelected) {
                1 -> {
                    it.tvTag.setBackgroundResource(R.drawable.shape_tag_bg)
                    it.tvTag.setTextColor(Color.parseColor("#FFFFFF"))
                }
                0 -> {
                    it.tvTag.setBackgroundResource(R.drawable.shape_tag_bh)
                    it.tvTag.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
    }
}
