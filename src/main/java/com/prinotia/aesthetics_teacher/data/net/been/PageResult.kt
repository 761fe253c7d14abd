/*
 * Generic paging wrapper carrying page position, page size and total pages with the payload.
 */
package com.prinotia.aesthetics_teacher.data.net.been

/**
 * 通用的分页带回的类
 */
data class PageResult<T>(
    val currentPage: Int,
    val pageSize: Int,
    val totalPage: Int,
    // 数据
    val result: T
) {
    /**
     * Uses >=, so page 3 of 3, or any page when totalPage is 0, counts as last.
     */
    fun isLastPage() = currentPage >= totalPage

}
