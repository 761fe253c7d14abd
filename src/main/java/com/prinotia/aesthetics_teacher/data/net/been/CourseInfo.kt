/*
 * Holds one course's details as read-only values: counts, prices, subject and dates.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * Flags differ in type: isBuy is Boolean, ispublish Int and isShow String, while prices and dates
 * stay strings.
 */
data class CourseInfo(
    val countgensee: Int,
    val countvideo: Int,
    val courseId: Int,
    val courseName: String,
    val courseType: Int,
    val coverPath: String,
    val summary: String,
    val summaryHtml: String,
    val teacherName: String,
    val coursePrice: String,
    val price: String,
    val sale: String,
    val isBuy: Boolean,
    val ispublish: Int,
    val subjectName: String,
    val subjectId: Int,
    val courseOutlineHtml: String,
    val startDate: String,
    val endDate: String,
    val isShow: String
)
