/*
 * Lets the user change their password on one screen. Each of three password fields has an eye icon
 * that switches it between masked and plain text. The submit button hides the keyboard and runs
 * checkPw, which calls updatePassword only when every check passes. updatePassword sends the old
 * and new password to the server through requestServer. On success it shows a message and closes
 * the screen; on failure it shows the error text.
 */
package com.prinotia.aesthetics_teacher.ui

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.InputMethodManager
import com.nornebex.developkit.setOnClickListen
import com.nornebex.developkit.showMsg
import com.prinotia.aesthetics_teacher.R
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.data.net.requestServer
import com.prinotia.aesthetics_teacher.databinding.ActivityUpdatePwBinding
import com.prinotia.aesthetics_teacher.patternPw

class UpdatePwActivity:BaseActivity<ActivityUpdatePwBinding>(){
    /**
     * Each flag pairs with one field and icon. While true, the next click reveals the text and
     * sets the flag to false, and the icon shows ic_show_pw. While false, the next click masks it
     * again.
     */
    private var hint1Statue:Boolean=true
    private var hint2Statue:Boolean=true
    private var hint3Statue:Boolean=true
    override fun getBinding(): () -> ActivityUpdatePwBinding ={ ActivityUpdatePwBinding.inflate(layoutInflater) }
    override fun init() {
        binding.titleBar.ivBack.setOnClickListen { finish() }
        binding.titleBar.tvBarTitle.text="修改密码"
        binding.ivHint1.setOnClickListen {
            binding.etOldPw.transformationMethod =
                if (hint1Statue) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            hint1Statue=!hint1Statue
            binding.ivHint1.setImageResource(if (hint1Statue)R.mipmap.ic_hint_pw else R.mipmap.ic_show_pw)
            // Moves the cursor to the end of the text after the transformation method is swapped.
            binding.etOldPw.setSelection(binding.etOldPw.text.length)
        }
        binding.ivHint2.setOnClickListen {
            binding.etNewPw.transformationMethod =
                if (hint2Statue) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            hint2Statue=!hint2Statue
            binding.ivHint2.setImageResource(if (hint2Statue)R.mipmap.ic_hint_pw else R.mipmap.ic_show_pw)
            binding.etNewPw.setSelection(binding.etNewPw.text.length)
        }
        binding.ivHint3.setOnClickListen {
            binding.etNewPw2.transformationMethod =
                if (hint3Statue) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            hint3Statue=!hint3Statue
            binding.ivHint3.setImageResource(if (hint3Statue)R.mipmap.ic_hint_pw else R.mipmap.ic_show_pw)
            binding.etNewPw2.setSelection(binding.etNewPw2.text.length)
        }
        binding.tvUpdate.setOnClickListen {
            val imm:InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard before validation, so the result message appears with the
            // keyboard closed.
            imm.hideSoftInputFromWindow(binding.tvUpdate.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            checkPw()
        }
    }
    private fun checkPw(){
        val oldPw:String=binding.etOldPw.text.toString()
        val newPw:String=binding.etNewPw.text.toString()
        val newPw2:String=binding.etNewPw2.text.toString()
        // The branches are checked in order and only the first failure is reported. For example,
        // with every field empty, only the missing current password is reported. The confirmation
        // field must also pass patternPw before the two new values are compared.
        when{
            oldPw.isEmpty()->{showMsg(this,"请输入当前密码")}
            newPw.isEmpty()->{showMsg(this,"请输入新密码")}
            !newPw.patternPw()->{showMsg(this,"请输入6-10位字母和数字")}
            newPw2.isEmpty()->{showMsg(this,"请确认新的密码")}
            !newPw2.patternPw()->{showMsg(this,"请输入6-10位字母和数字")}
            !TextUtils.equals(newPw,newPw2)->{showMsg(this,"请确保两次密码输入一致")}
            else->updatePassword(oldPw,newPw)
        }
    }
    /**
     * The second lambda runs on success and the third gets the error to display. The screen closes
     * only on success, so the user can correct the input and retry.
     */
    private fun updatePassword(oldPw:String,newPw:String)=
        requestServer({RepositoryManger.service.updateTeacherPassword(oldPw,newPw)},{
            showMsg(this,"修改成功")
            finish()
        },{ error->showMsg(this,error) })
}
