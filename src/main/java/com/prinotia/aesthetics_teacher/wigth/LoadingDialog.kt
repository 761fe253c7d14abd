/*
 * Shows a running loading indicator in a dialog. Because setCancelable(false) stops back presses
 * from dismissing it, the caller has to dismiss it.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.content.Context

import com.nornebex.developkit.baseview.BaseDialog
import com.prinotia.aesthetics_teacher.R
import com.wang.avi.AVLoadingIndicatorView

class LoadingDialog(context: Context) : BaseDialog(context) {
    override fun getDialogLayoutRes() = R.layout.dialog_loading

    override fun init() {
        findViewById<AVLoadingIndicatorView>(R.id.av_loading).show()
        setCancelable(false)
    }
}
