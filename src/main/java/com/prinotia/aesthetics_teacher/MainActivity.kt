/*
 * Hosts the three-page main screen: a view pager for course, student and mine, switched by tab
 * views. init wires the pager and tabs, then asks the server for the latest version. Unless the
 * user ignored that version, the success callback compares it segment by segment with the
 * installed version name and may show the update dialog. Back press sends the app to the home
 * screen instead of finishing.
 */
package com.prinotia.aesthetics_teacher

import android.content.Intent
import android.util.Log

import com.nornebex.developkit.util.SystemUtil
import com.prinotia.aesthetics_teacher.adapter.MainPageAdapter
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityMainBinding
import com.prinotia.aesthetics_teacher.wigth.VersionUpdateDialog

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val updateDialog: VersionUpdateDialog by lazy { VersionUpdateDialog(this) }

    override fun init() {

        binding.vpContent.adapter = MainPageAdapter(supportFragmentManager)
        // A limit of 2 keeps all three pages alive from any position.
        binding.vpContent.offscreenPageLimit = 2
        binding.tvCourse.setOnClickListener {
            // false jumps to the page with no scroll animation.
            binding.vpContent.setCurrentItem(0, false)
        }

        binding.tvStudent.setOnClickListener {
            binding.vpContent.setCurrentItem(1, false)
        }

        binding.tvMine.setOnClickListener {
            binding.vpContent.setCurrentItem(2, false)
        }
        // Only the first tab is marked checked, which matches the pager's starting page 0.
        binding.tvCourse.isChecked = true
        checkVersion()
    }


    override fun getBinding(): () -> ActivityMainBinding = { ActivityMainBinding.inflate(layoutInflater) }


    /**
     * Opening the home screen leaves this activity in the back stack instead of finishing it.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    private fun checkVersion() {
        requestServer(
            function = {
                with(RepositoryManger.service) {
                    checkVersion(SystemUtil.getVersionName())
                }
            },
            success = {
                if (RepositoryManger.shareManger.getIgnoreVersion() != it.version) {
                    // Both versions are split on dots and parsed as ints. A non-numeric segment
                    // throws NumberFormatException, and fewer than three segments makes the
                    // indexing below throw.
                    val lastVerTag = it.version.split(".").map { v -> v.toInt() }
                    val currentVerTag = SystemUtil.getVersionName().split(".").map { v -> v.toInt() }
                    Log.i("当前版本==",SystemUtil.getVersionName())
                    // Compares major, then minor, then patch. Installed 1.2.3 against server 1.3.0
                    // fails this check and passes the next, so the dialog shows. The three
                    // conditions exclude each other, so the dialog shows at most once.
                    if (currentVerTag[0] < lastVerTag[0]) {
                        updateDialog.showDialog(it)
                    }
                    if (currentVerTag[0] == lastVerTag[0] && currentVerTag[1] < lastVerTag[1]) {
                        updateDialog.showDialog(it)
                    }
                    if (currentVerTag[0] == lastVerTag[0]
                        && currentVerTag[1] == lastVerTag[1]
                        && currentVerTag[2] < lastVerTag[2]
                    ) {
                        updateDialog.showDialog(it)
                    }

                }
            }
        )
    }
}
