/*
 * Serializable report parameters: lesson, user, work image and course plan ids, recommended
 * subjects with images, chosen ability items, and four plain integer parameters, defaulting to 0
 * or empty.
 */
package com.prinotia.aesthetics_teacher.data

import java.io.Serializable

data class AbilityReportParam(
    var courseLessonId: Int = 0,
    var userId: Int = 0,
    var userWorkImgId: Int = 0,
    var evaluationAbilityList: List<EvaluationAbility> = listOf(),
    var evaluationCoursePlanId: Int = 0,
    var recommendMajorSubjectId: Int = 0,
    var recommendMajorSubjectImageId: Int = 0,
    var recommendMinorSubjectId: Int = 0,
    var recommendMinorSubjectImageId: Int = 0,
    var parameter1: Int = 0,
    var parameter2: Int = 0,
    var parameter3: Int = 0,
    var parameter4: Int = 0
) : Serializable
