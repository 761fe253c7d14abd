/*
 * Mutable image id and path, the image type nested in MajorList and MinorList.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class RecommendSubjectImg(
    var id: Int,
    var imagePath: String
)
