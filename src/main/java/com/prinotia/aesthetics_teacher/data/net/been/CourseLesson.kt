/*
 * Holds one lesson's fields as a data class; every property is read-only except isLook, and only
 * roomId may be null.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * As a data class, equality, hashCode and copy cover all properties, including the mutable isLook,
 * so changing isLook changes both.
 */
data class CourseLesson(
    val courseGenseeId: Int,
    val courseLessonId: Int,
    val courseLessonName: String,
    val courseLessonSn: String,
    val courseVideoId: Int,
    val endTime: String,
    val genseeStatus: Int,
    val roomId: String?,
    val reviewId: String,
    val roomUrl: String,
    val startDate: String,
    val startTime: String,
    val teacherJoinCode: String,
    val teachingMethod: Int,
    val duration: String,
    val mp4: String,
    val vid: String,
    val studentToken: String,
    val studentClientToken: String,
    val hasWork: Int,
    var isLook: Boolean,//辅助字段看没？
)
