/*
 * A full-width bottom sheet with save and cancel actions, sized to wrap its content height. Save
 * runs the supplied callback and then dismisses the sheet; cancel only dismisses it.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.wigth.BaseBottomSheetDialog
import com.prinotia.aesthetics_teacher.R

class SavePictureDialog(private val save: () -> Unit) : BaseBottomSheetDialog() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_save_picture
    }

    override fun createView(view: View) {
        view.findViewById<TextView>(R.id.tv_save).setOnClickListen {
            save()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListen {
            dismiss()
        }
    }

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT
}
