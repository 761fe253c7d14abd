/*
 * Wraps server calls made from view models, activities, fragments and bottom sheet dialogs. Each
 * requestServer runs the supplied request on the IO dispatcher inside the host's launchService,
 * then hands the ServerResult to executeResponse, which sends content to success or a message to
 * fail. The activity, fragment and dialog versions replace the second handler's message with fixed
 * offline text when no network is available, and only the activity version logs failures.
 */
package com.prinotia.aesthetics_teacher.data.net

import android.text.TextUtils
import com.nornebex.developkit.showLog
import com.nornebex.developkit.util.NetworkUtils
import com.nornebex.developkit.viewmodel.BaseViewModel
import com.nornebex.developkit.wigth.BaseBottomSheetDialog
import com.prinotia.aesthetics_teacher.app.MyApp
import com.prinotia.aesthetics_teacher.base.BaseActivity
import com.prinotia.aesthetics_teacher.base.BaseFragment
import com.prinotia.aesthetics_teacher.data.net.been.ServerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 请求结果过滤
 */
suspend fun <T> executeResponse(
    response: ServerResult<out T>,
    successBlock: () -> Unit,
    errorBlock: (String) -> Unit = {}
) {
    coroutineScope {
        // Both checks must pass: success=true with statusCode "1" still takes the error branch, as
        // does a null statusCode.
        if (response.success && TextUtils.equals(response.statusCode, "0")) successBlock()
        else {
            // Message fallback order: errorMsg, then msg, then fixed text; errorMsg "" with msg
            // "x" yields "x".
            errorBlock(if (!response.errorMsg.isNullOrEmpty()) response.errorMsg else if (!response.msg.isNullOrEmpty()) response.msg else "系统繁忙，请稍后再试")
        }
    }
}

fun <T> BaseViewModel.requestServer(
    function: suspend CoroutineScope.() -> ServerResult<out T>,
    success: (data: T) -> Unit,
    fail: ((msg: String) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    launchService({
        // Only the request itself runs on the IO dispatcher
        val result = withContext(Dispatchers.IO) {
            function()
        }
        // Success receives result.content; because fail is optional, a rejected response with no
        // fail callback does nothing.
        executeResponse(result, { success(result.content) }, { fail?.invoke(it) })
    }, {
        fail?.invoke(it)
    }, {
        // Complete is passed as launchService's third handler.
        complete?.invoke()
    })
}

fun <T> BaseActivity<*>.requestServer(
    function: suspend CoroutineScope.() -> ServerResult<out T>,
    success: (data: T) -> Unit,
    fail: ((msg: String) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    launchService({
        val result = withContext(Dispatchers.IO) {
            function()
        }
        executeResponse(result, { success(result.content) }, {
            // Logs the server message before forwarding it.
            showLog(this@requestServer, it)
            fail?.invoke(it)
        })
    }, {
        showLog(this@requestServer, it)
        // The second handler's message is forwarded only while the network is reachable; otherwise
        // the user sees the fixed offline text instead.
        if (NetworkUtils.isNetworkAvailable(MyApp.app.applicationContext)) {
            fail?.invoke(it)
        } else {
            fail?.invoke("当前网络不可用，请检查你的网络设置")
        }
    }, {
        complete?.invoke()
    })
}

/**
 * Behaves like the activity version but without logging.
 */
fun <T> BaseFragment<*>.requestServer(
    function: suspend CoroutineScope.() -> ServerResult<out T>,
    success: (data: T) -> Unit,
    fail: ((msg: String) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    launchService({
        val result = withContext(Dispatchers.IO) {
            function()
        }
        executeResponse(result, { success(result.content) }, { fail?.invoke(it) })
    }, {
        if (NetworkUtils.isNetworkAvailable(MyApp.app.applicationContext)) {
            fail?.invoke(it)
        } else {
            fail?.invoke("当前网络不可用，请检查你的网络设置")
        }
    }, {
        complete?.invoke()
    })
}

/**
 * Same flow as the fragment version, for bottom sheet dialogs.
 */
fun <T> BaseBottomSheetDialog.requestServer(
    function: suspend CoroutineScope.() -> ServerResult<out T>,
    success: (data: T) -> Unit,
    fail: ((msg: String) -> Unit)? = null,
    complete: (() -> Unit)? = null
) {
    launchService({
        val result = withContext(Dispatchers.IO) {
            function()
        }
        executeResponse(result, { success(result.content) }, { fail?.invoke(it) })
    }, {
        if (NetworkUtils.isNetworkAvailable(MyApp.app.applicationContext)) {
            fail?.invoke(it)
        } else {
            fail?.invoke("当前网络不可用，请检查你的网络设置")
        }
    }, {
        complete?.invoke()
    })
}
