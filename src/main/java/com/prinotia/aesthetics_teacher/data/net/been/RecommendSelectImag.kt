/*
 * Mutable image entry with id, path and an ifSelected flag defaulting to 0.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class RecommendSelectImag(
    var id: Int,
    var ifSelected: Int = 0,
    var imagePath: String
)
