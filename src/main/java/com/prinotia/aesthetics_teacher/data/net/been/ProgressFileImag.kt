/*
 * Mutable holder pairing an fid with a major and a minor image string.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class ProgressFileImag(
    var fid: Int,
    var majorImage: String,
    var minorImage: String
)
