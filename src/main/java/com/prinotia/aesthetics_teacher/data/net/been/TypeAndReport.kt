/*
 * Holds two Int codes for one lesson, immutable, with each meaning noted beside its field.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class TypeAndReport(
    val courseType: Int,    // 课的类型
    val hasReport: Int  //  这课是否生成报告了
)
