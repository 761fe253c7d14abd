package com.nornebex.developkit

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.showMsg(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.showMsg(msg: String) = requireContext().showMsg(msg)

@JvmName("showMsgIn")
fun showMsg(context: Context, msg: String) = context.showMsg(msg)

fun Context.newIndexIntent(clazz: Class<*>) = Intent(this, clazz)

fun Fragment.newIndexIntent(clazz: Class<*>) = requireContext().newIndexIntent(clazz)

@JvmName("newIndexIntentIn")
fun newIndexIntent(context: Context, clazz: Class<*>) = context.newIndexIntent(clazz)

@JvmName("newIndexIntentIn")
fun newIndexIntent(fragment: Fragment, clazz: Class<*>) = fragment.newIndexIntent(clazz)

inline fun <reified T> Context.newIndexIntent() = newIndexIntent(T::class.java)

fun View.setOnClickListen(block: () -> Unit) = setOnClickListener { block() }

@JvmName("setOnClickListenOn")
fun setOnClickListen(view: View, block: () -> Unit) = view.setOnClickListen(block)

fun showLog(msg: String) = showLog("developkit", msg)

fun showLog(tag: Any, msg: String) {
    Log.d(if (tag is String) tag else tag.javaClass.simpleName, msg)
}
