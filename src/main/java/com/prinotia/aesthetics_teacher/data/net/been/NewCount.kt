/*
 * Wraps a single integer count in its own data class.
 */
package com.prinotia.aesthetics_teacher.data.net.been

data class NewCount(
    val count: Int
)
