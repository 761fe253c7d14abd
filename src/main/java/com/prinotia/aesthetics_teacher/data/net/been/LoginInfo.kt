/*
 * Groups user profile fields with a token; every property is read-only and non-null.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class LoginInfo(
    val teacherType: Int,
    val headImg: String,
    val nickName: String,
    val stageName: String,
    val userId: Int,
    val token: String,
    val username: String,
    val telephone: String,
)
