package com.prinotia.aesthetics_teacher.data.net.been

import java.io.Serializable

/**
 * 作品数据类
 */
data class Works(val userWorksId:Int,//用户作品ID
                 val tag:Int,//标记
                 val imgPath:String,//图片地址
                 val subjectName:String,//课程名称
                 val workIntroduction:String,//作品简介
                 val userWorkImgId:Int,//作品图片ID
                 val comment:String,//评论
                 val teacherName:String,//老师名称
                 var isSelect:String="0",//是否选中
                 var ifSelected:Int=0,//作品筛选条件
                 val voice_comment:String):Serializable//语音评论
