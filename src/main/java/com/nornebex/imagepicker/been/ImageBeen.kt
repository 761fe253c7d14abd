package com.nornebex.imagepicker.been

import java.io.Serializable

data class ImageBeen(var path: String,
                     var displayName: String,
                     var position: Int) : Serializable {

    /**
     * Two images are equal when their paths match; displayName and position are ignored, so one
     * file counts once however it is listed.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && javaClass == other.javaClass) {
            return if (other is ImageBeen) {
                path == other.path
            } else {
                this === other
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // From the path alone, as equals is, so equal images hash alike.
        return path.hashCode()
    }
}
