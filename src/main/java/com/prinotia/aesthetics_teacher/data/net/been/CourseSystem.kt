/*
 * Pairs an evaluation course plan id with a non-null course system string.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class CourseSystem(
    val evaluationCoursePlanId: Int,
    val courseSystem: String
)
