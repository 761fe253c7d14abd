/*
 * Holds one album menu entry as four strings and defines equality and hashing over all of them, so
 * two entries match only when album, title, size and tag are each equal.
 */
package com.nornebex.imagepicker.been

data class MenuBeen(
        val album: String,
        val title: String,
        val size: String,
        val tag: String
) {
    /**
     * 判断是否为同一相册
     */
    override fun equals(other: Any?): Boolean {

        return if (this === other) true
        else (other is MenuBeen &&
                album == other.album && title == other.title &&
                size == other.size && tag == other.tag)
    }

    override fun hashCode(): Int {
        var result = album.hashCode()
        // Each step multiplies the running result by 31 before adding the next field's hash, so
        // field order changes the result.
        result = 31 * result + title.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }
}
