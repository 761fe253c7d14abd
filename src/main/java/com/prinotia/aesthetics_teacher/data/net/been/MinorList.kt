/*
 * Holds one recommended subject entry with ids, name, type and nested image.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * ifSelected precedes showSubjectImg here, unlike MajorList, so positional constructor calls
 * differ.
 */
data class MinorList(
    val evaluationRecommendSubjectId: Int,
    val recommendSubjectName: String,
    val recommendSubjectId: Int,
    val recommendSubjectType: Int,
    var ifSelected: Int = 0,
    val showSubjectImg: Boolean,
    val recommendSubjectImg: RecommendSubjectImg
)
