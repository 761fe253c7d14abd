/*
 * Holds one ability's id, name and its list of items.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class AbilityBean(
    val abilityId: Int,
    val abilityName: String,
    val itemList: List<AbilityItem>
)
