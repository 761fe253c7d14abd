/*
 * Wraps one ResultMap; data class supplies equality, copy and toString.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class Conversion(
    val resultMap: ResultMap
)
