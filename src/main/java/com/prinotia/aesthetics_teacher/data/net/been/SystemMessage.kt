/*
 * Holds one system message; it is Serializable, and only isread and infoId are var, so they can
 * change after construction.
 */
package com.prinotia.aesthetics_teacher.data.net.been

import java.io.Serializable

data class SystemMessage (
    val createTime:String,
    val message:String,
    val messageTplId:Int,
    val title:String,
    var isread:Int,
    var infoId:String?,
    val userMessageId:Int,
    val messageTplNo:Int,
    val studentId:Int,
    val courseLessonId:Int
): Serializable
