/*
 * Shows an app-version update prompt built on BaseDialog. init wires the close icon to dismiss,
 * and showDialog first calls show(), then fills the version text and a scrollable remark from a
 * Version and binds the ignore and update actions. Ignoring records the version string in
 * RepositoryManger.shareManger, and updating opens the version's url with an ACTION_VIEW intent.
 */
package com.prinotia.aesthetics_teacher.wigth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.baseview.BaseDialog
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.been.Version

class VersionUpdateDialog(context: Context) : BaseDialog(context) {

    override fun getDialogLayoutRes(): Int {
        return R.layout.dialog_version_update
    }

    override fun init() {
        val closeView = findViewById<ImageView>(R.id.iv_close)
        setOnClickListen(closeView) {
            dismiss()
        }
    }


    fun showDialog(version: Version) {

        show()
        // A forced update hides the close and ignore actions and blocks cancelling
        var isupdate = version.isupdate == 1
        val iv = findViewById<ImageView>(R.id.iv_close)
        iv.visibility = if (isupdate) View.GONE else View.VISIBLE
        val tvIgore = findViewById<TextView>(R.id.tv_ignore)
        tvIgore.visibility = if (isupdate) View.GONE else View.VISIBLE
        setCancelable(!isupdate)
        var versionTv = findViewById<TextView>(R.id.tv_version)
        versionTv.text = version.version
        var detailTv = findViewById<TextView>(R.id.tv_detail)
        detailTv.text = version.remark
        // The movement method lets a long remark scroll inside the TextView.
        detailTv.setMovementMethod(ScrollingMovementMethod.getInstance())

        val ignoreView = findViewById<TextView>(R.id.tv_ignore)
        setOnClickListen(ignoreView) {
            // The version string is saved before dismissing.
            RepositoryManger.shareManger.setIgnoreVersion(version.version)
            dismiss()
        }

        val updateView = findViewById<TextView>(R.id.tv_update)
        setOnClickListen(updateView) {
            // This handler never dismisses, so a forced-update dialog stays showing after the
            // intent starts.
            Uri.parse(version.url).let {
                context.startActivity(Intent(Intent.ACTION_VIEW, it))
            }
        }
    }
}
