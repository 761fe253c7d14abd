/*
 * Shows each MinorList entry as a text tag whose look follows its selected flag, reusing the base
 * adapter's inflation and click wiring.
 */
package com.prinotia.aesthetics_teacher.adapter

import android.graphics.Color
import android.view.View

import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.net.been.MinorList
import com.prinotia.aesthetics_teacher.databinding.ItemTipsLayoutBinding

import java.util.ArrayList

class BottomTagAdapter(dataList: ArrayList<MinorList>) :
    BaseRecyclerViewAdapter<MinorList>(R.layout.item_tips_layout,dataList) {
    override fun bindItem(itemView: View, data: MinorList, position: Int) {
        with(ItemTipsLayoutBinding.bind(itemView)) {
            tvTag.text = data.recommendSubjectName
            // An ifSelected of 1 gets the shape_tag_bg background with white text, and 0 gets
            // shape_tag_bh with dark gray text; any other value keeps whatever styling the
            // recycled row last had.
            when(data.ifSelected){
                0->{
                    tvTag.setBackgroundResource(R.drawable.shape_tag_bh)
                    tvTag.setTextColor(Color.parseColor("#333333"))
                }
                1->{
                    tvTag.setBackgroundResource(R.drawable.shape_tag_bg)
                    tvTag.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }
}
