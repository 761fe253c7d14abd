/*
 * Wraps one non-null image path string in a read-only data class.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class HeadImagBean(
    val imgPath: String
)
