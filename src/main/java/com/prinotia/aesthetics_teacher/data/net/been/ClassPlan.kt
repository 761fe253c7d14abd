/*
 * Bundles a CourseSystem with major and minor subject lists and show images.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class ClassPlan(
    val courseSystem: CourseSystem,
    val majorRecommendSubjectList: List<MajorList>,
    val minorRecommendSubjectList: List<MinorList>,
    val courseShowImgs: List<RecommendSubjectImg>
)
