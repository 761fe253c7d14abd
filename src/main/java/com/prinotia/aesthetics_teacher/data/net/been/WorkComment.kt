package com.prinotia.aesthetics_teacher.data.net.been

/**
 * 作品评论
 */
data class WorkComment(val comment:String,//评论内容
                       val voiceComment:String)//语音地址
