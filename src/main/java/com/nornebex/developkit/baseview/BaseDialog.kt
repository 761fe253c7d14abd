/*
 * Base for dialogs that inflate a subclass layout on creation, sit centered in a transparent
 * window sized by overridable width and height, and run service calls as coroutines in a
 * main-thread scope. onCreate sets the content before calling init, so subclasses can look up
 * their views there. dismiss cancels the scope, which ends any running call.
 */
package com.nornebex.developkit.baseview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.nornebex.developkit.net.ServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

abstract class BaseDialog(context: Context) : Dialog(context), CoroutineScope by MainScope(),
    ServiceImpl {

    abstract fun getDialogLayoutRes(): Int

    abstract fun init()

    open fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getDialogLayoutRes())
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setWindowSize(getWindowWidth(), getWindowHeight())
        init()
    }

    private fun setWindowSize(width: Int, height: Int) {
        val window = this.window
        val params = window?.attributes
        window?.setGravity(Gravity.CENTER)
        params?.width = width
        params?.height = height
        window?.attributes = params
    }

    /**
     * Runs tryBlock on the main thread. Any Exception reaches catchBlock as its message, or as an
     * empty string when the message is null, and finalBlock runs either way.
     */
    override fun launchService(tryBlock: suspend CoroutineScope.() -> Unit,
                               catchBlock: (String) -> Unit,
                               finalBlock:() -> Unit) {
        launch(Dispatchers.Main) {
            coroutineScope {
                try {
                    tryBlock()
                } catch (e: Exception) {
                    catchBlock(e.message ?: "")
                } finally {
                    finalBlock()
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancels the MainScope, so coroutines started by launchService stop once the dialog
        // closes.
        cancel("")
    }

}
