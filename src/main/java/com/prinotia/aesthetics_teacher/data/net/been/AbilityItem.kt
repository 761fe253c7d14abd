/*
 * Holds one ability item; only ifClicked is mutable, defaulting to "0".
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class AbilityItem(
    var ifClicked: String = "0",
    val evaluationAbilityItemId: Int,
    val abilityItemContent: String
)
