/*
 * Start-up screen that opens either MainActivity or LoginActivity, depending on isUserLogin. It
 * then finishes itself, so it does not stay behind the screen it opened.
 */
package com.prinotia.aesthetics_teacher.ui

import com.nornebex.developkit.newIndexIntent
import com.prinotia.aesthetics_teacher.MainActivity
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.databinding.ActivityRootBinding
import com.prinotia.aesthetics_teacher.isUserLogin

class RootActivity : BaseActivity<ActivityRootBinding>() {
    override fun getBinding(): () -> ActivityRootBinding = { ActivityRootBinding.inflate(layoutInflater) }
    override fun init() {
        if(isUserLogin()) startActivity(newIndexIntent(this,MainActivity::class.java))
        else startActivity(newIndexIntent(this,LoginActivity::class.java))
        finish()
    }
}
