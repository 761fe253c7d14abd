package com.prinotia.aesthetics_teacher.data.net.been

/**
 * 课程
 */
data class UserCourse(val courseType:Int,//课程类型
                      val courseId:Int,//课程ID
                      val courseName:String,//课程名称
                      val coverPath:String,//课程封面
                      val teacherName:String,//老师名字
                      val endDate:String,//课程结束日期
                      val endTime:String,//课程结束时间
                      val coursePrice:String,//原价
                      val courseweek:String,//周
                     val salePrice:String)//现价
