/*
 * Generic envelope for a server reply: status code, optional messages, success flag and typed
 * content.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class ServerResult<T> (
        val statusCode: String,
        val errorMsg: String?,
        val msg: String?,
        val success: Boolean,
        val content: T)
