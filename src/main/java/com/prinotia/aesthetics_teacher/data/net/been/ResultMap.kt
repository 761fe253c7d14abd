/*
 * Holds a results summary: an Int count and a Float ratio for each of four categories (big,
 * record, experience, formal), plus payment amount and conversion kept as Strings.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class ResultMap(
    val payAmount: String,
    val conversion: String,
    val experiencePer: Float,
    val recordPer: Float,
    val bigCount: Int,
    val recordCount: Int,
    val formalPer: Float,
    val experienceCount: Int,
    val formalCount: Int,
    val bigPer: Float
)
