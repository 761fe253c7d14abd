/*
 * Serializable pair of ability id and chosen item id, both 0 by default.
 */
package com.prinotia.aesthetics_teacher.data

import java.io.Serializable

data class EvaluationAbility(
    var evaluationAbilityId: Int = 0,
    var evaluationAbilityItemId: Int = 0
) : Serializable
