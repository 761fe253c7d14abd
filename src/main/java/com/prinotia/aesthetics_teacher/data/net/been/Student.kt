/*
 * Holds one labelled group of students; the student list is nullable, so the group can arrive
 * without one.
 */
package com.prinotia.aesthetics_teacher.data.net.been

import java.util.ArrayList

data class Student(
    val group: String,
    val stuList: ArrayList<StuList>?
) {
    /**
     * hasReport and hasWork are stored as Int, not Boolean.
     */
    data class StuList(
        val userId: Int,
        val nickname: String,
        val telephone: String,
        val headImg: String,
        val hasReport: Int,
        val hasWork: Int
    )
}
