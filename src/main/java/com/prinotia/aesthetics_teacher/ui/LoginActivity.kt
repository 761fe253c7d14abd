/*
 * Signs a user in with phone number and password. A tap on the login view checks the two fields
 * and posts them to the password-login service. On success it stores the returned profile and
 * token through RepositoryManger.shareManger, sets the phone as the push alias, opens MainActivity
 * and closes itself. Server errors are shown as a message.
 */
package com.prinotia.aesthetics_teacher.ui

import cn.jpush.android.api.JPushInterface
import com.nornebex.developkit.newIndexIntent
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.prinotia.aesthetics_teacher.MainActivity
import com.prinotia.aesthetics_teacher.addServerHead
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityLoginBinding
import com.prinotia.aesthetics_teacher.patternPhone

class LoginActivity:BaseActivity<ActivityLoginBinding>() {
    override fun getBinding(): () -> ActivityLoginBinding = {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    override  fun init() {
        binding.tvLogin.setOnClickListen {
            doLogin()
        }
    }

    private fun doLogin(){
        val mobile=binding.etPhone.text.toString()
        val pw=binding.etPw.text.toString()
        // The checks run in order and stop at the first failure, so an empty phone is reported
        // before a bad format, and the password is checked only once the phone passes.
        if(mobile.isEmpty()){
            showMsg("请输入您的手机号")
        }else if(!mobile.patternPhone()){
            showMsg("手机号码格式不正确")
        }else if(pw.isEmpty()){
            showMsg("请输入密码")
        }else{
            userLogin(mobile,pw)
        }

    }
    private fun userLogin(phone:String,pw:String){
        val body=HashMap<String,Any?>()
        body["username"]=phone
        body["password"]=pw
        requestServer({
            RepositoryManger.service.passwordLogin(body)
        },{
            val shareManger = RepositoryManger.shareManger
            shareManger.setImageHead(it.headImg.addServerHead())
            shareManger.setNickName(it.stageName)
            shareManger.setToken(it.token)
            shareManger.setPhoneNum(it.telephone)
            shareManger.setUserName(it.username)
            shareManger.setUserId(it.userId.toString())
            // The alias is read back from shareManger rather than from it.telephone, so this line
            // relies on setPhoneNum having run first.
            JPushInterface.setAlias(this,17,RepositoryManger.shareManger.getPhoneNum())
            startActivity(newIndexIntent(MainActivity::class.java))
            // Finishing takes the login screen off the back stack once the main screen has been
            // started.
            finish()

        },{
            showMsg(it)
        })
    }
}
