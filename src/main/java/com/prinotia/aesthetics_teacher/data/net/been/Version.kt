package com.prinotia.aesthetics_teacher.data.net.been

/**
 * 版本信息
 */
data class Version(val version:String,//当前版本
                   val url:String,//下载地址
                   val isupdate:Int,//是否更新
                   val remark:String)//更新内容
