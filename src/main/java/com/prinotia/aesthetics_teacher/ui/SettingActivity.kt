package com.prinotia.aesthetics_teacher.ui

import android.app.AlertDialog
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.nornebex.developkit.util.ActivityCollector
import com.nornebex.developkit.util.SystemUtil
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivitySettingBinding
import com.prinotia.aesthetics_teacher.wigth.VersionUpdateDialog

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun getBinding(): () -> ActivitySettingBinding = { ActivitySettingBinding.inflate(layoutInflater) }
    private val updateDialog by lazy { VersionUpdateDialog(this) }
    override fun init() {
        with(binding.titleBar) {
            ivBack.setOnClickListen { finish() }
            tvBarTitle.text = "设置"
        }
        binding.tvVersion.text = "V" + SystemUtil.getVersionName()
        binding.tvFixHead.setOnClickListen {
            startActivity(newIndexIntent(UpdateUserInfoActivity::class.java))
        }
        binding.tvUpdatePw.setOnClickListen {
            startActivity(newIndexIntent(UpdatePwActivity::class.java))
        }
        binding.tvMessage.setOnClickListen {
            startActivity(newIndexIntent(MessageListActivity::class.java))
        }
        binding.rlVersion.setOnClickListen {
            checkVersion()
        }
        binding.tvOutLogin.setOnClickListen {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("确定退出吗？")
            builder.setNegativeButton("确定"){_,_ ->
              loginOut()
            }
            builder.show()
        }
    }


    private fun loginOut(){
        requestServer({
            RepositoryManger.service.loginOut()
        },{
            // Clear local session data and the push alias, then go back to login
            RepositoryManger.shareManger.cleanData()
            JPushInterface.deleteAlias(this, 17)
            startActivity(newIndexIntent(LoginActivity::class.java))
            ActivityCollector.removeAllActivity()
        },{
            showMsg(this, it)
        },)
    }

    private fun checkVersion() {
        requestServer({
            RepositoryManger.service.checkVersion(SystemUtil.getVersionName())
        }, {
            updateDialog.showDialog(it)
        }, {
            showMsg(this, it)
        })
    }

    override fun onResume() {
        super.onResume()
       checkNewMsg()
    }

    private fun checkNewMsg(){
        requestServer({
            RepositoryManger.service.getNewCount()
        },{
            if(it.count > 0){
                binding.vDots.visibility = View.VISIBLE
            }else{
                binding.vDots.visibility = View.GONE
            }
        })
    }


}
