/*
 * Holds one recommended subject entry: its ids, name, type, nested image and whether that image is
 * shown.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * Only ifSelected is mutable, defaulting to 0.
 */
data class MajorList(
    val evaluationRecommendSubjectId: Int,
    val recommendSubjectName: String,
    val recommendSubjectId: Int,
    val recommendSubjectType: Int,
    val showSubjectImg: Boolean,
    var ifSelected: Int = 0,
    val recommendSubjectImg: RecommendSubjectImg
)
