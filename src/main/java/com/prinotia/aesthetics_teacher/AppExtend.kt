/*
 * Gathers app-wide helpers: phone and password checks, login checks that route to the login
 * screen, URL and string cleanup, clipboard copy, HTML wrapping for rich text, and two-decimal
 * formatting. Login state depends only on whether the repository token is non-empty.
 */
package com.prinotia.aesthetics_teacher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.nornebex.developkit.showMsg
import com.google.gson.Gson
import com.prinotia.aesthetics_teacher.data.RepositoryManger
import com.prinotia.aesthetics_teacher.ui.LoginActivity

import java.text.DecimalFormat

/**
 * Matches exactly 11 digits, a 1 and then 3 to 9: 13812345678 passes, 12812345678 fails.
 */
fun String.patternPhone(): Boolean {
    val regex =
        Regex("^1[3-9]\\d{9}\$")
    return regex.matches(this)
}

/**
 * Requires 6 to 10 letters or digits that are neither all digits nor all letters: abc123 passes,
 * 123456 and abcdef fail.
 */
fun String.patternPw(): Boolean {
    val regex =
        Regex("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,10}\$")
    return regex.matches(this)
}


fun isUserLogin(): Boolean {
    return RepositoryManger.shareManger.getToken().isNotEmpty()

}

/**
 * Null or empty gives an empty string; otherwise the path is appended after BASE_SLBH5URL and
 * /msmxTeacher, so it should begin with a slash.
 */
fun String?.addServerHead(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        "${Constants.BASE_SLBH5URL}/msmxTeacher$this"
    }

}


/**
 * Strips every whitespace character, tabs and newlines included.
 */
fun String.cleanSpace():String{
    return this.replace(Regex("\\s"), "").replace("\n", "")
}

fun clipboardText(context: Context, text: String) {
    val clipboard: ClipboardManager? =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText("Label", text)
    clipboard?.setPrimaryClip(clip)
    context.showMsg(msg = "复制成功")
}


/**
 * Page head used by configHtml: UTF-8, a viewport with zoom off, and CSS that caps img, p, span
 * and div at the container width.
 */
val head = """<head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1.0, maximum-scale=1.0,user-scalable=no"> <style>img{max-width: 100%!important; width:auto ; height:auto;}p{max-width: 100%!important; width:auto ; height:auto;}span{max-width: 100%!important; width:auto ; height:auto;}div{max-width: 100%!important; width:100% !important; height:auto;}</style></head>"""

/**
 * Reads the string as ServerForData JSON and returns the first block text that is non-blank after
 * cleanSpace, unchanged. It returns "" when parsing gives null, blocks is empty, or every text is
 * blank. Malformed JSON makes Gson throw.
 */
fun String.exChangeTitle(): String {
    val obj = Gson().fromJson(this, ServerForData::class.java)
    obj?.apply {
        if (!blocks.isNullOrEmpty()) {
            for ( data in blocks){
                if (!TextUtils.isEmpty(data.text.cleanSpace())){
                    return data.text
                }
            }

        }
    }
    return ""
}

/**
 * A null html is concatenated as the text null inside the body.
 */
fun configHtml(html: String?): String {
    return "<!DOCTYPE html>" +
            "<html>" +
            head +
            "<body>" + html + "</body>" +
            "</html>"
}

/**
 * Logged out, this opens LoginActivity and the click is dropped, not replayed after login.
 */
fun checkLoginClick(context: Context, click: () -> Unit) {
    if (isUserLogin()) {
        click()
    } else {
        context.startActivity(Intent(context, LoginActivity::class.java))

    }
}

fun String?.cleanNull():String{
    return if (this.isNullOrEmpty()){
        ""
    }else{
        this
    }
}

/**
 * Always prints two decimals, so 3.5f gives 3.50. DecimalFormat rounds HALF_EVEN by default, and
 * the separator follows the default locale.
 */
fun Float.formatTow():String{
    val format = DecimalFormat("0.00")
    return   format.format(this)
}
