package com.nornebex.developkit.net

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs a request block for a screen: tryBlock on the main dispatcher, catchBlock with the failure's
 * message, finalBlock after either outcome.
 */
interface ServiceImpl {
    fun launchService(tryBlock: suspend CoroutineScope.() -> Unit,
                      catchBlock: (String) -> Unit,
                      finalBlock: () -> Unit)
}

/**
 * The launchService body of the base screens. An HTTP 401 goes to unauthorized instead of
 * catchBlock when one is given; a cancelled scope (the screen is gone) reports no failure.
 */
fun CoroutineScope.launchCatching(tryBlock: suspend CoroutineScope.() -> Unit,
                                  catchBlock: (String) -> Unit,
                                  finalBlock: () -> Unit,
                                  unauthorized: (() -> Unit)? = null) {
    launch(Dispatchers.Main) {
        try {
            coroutineScope { tryBlock() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 401 && unauthorized != null) unauthorized() else catchBlock(e.message ?: "")
        } catch (e: Exception) {
            catchBlock(e.message ?: "")
        } finally {
            finalBlock()
        }
    }
}
