package com.prinotia.aesthetics_teacher.data.net.been

/**
 * 语音评论数据类
 */
data class VoiceComment(val voiceCommentMp3:String,//评论语音路径
                        val voiceComment:String)//评论语音名称
