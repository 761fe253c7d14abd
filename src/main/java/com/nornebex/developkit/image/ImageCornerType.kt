package com.nornebex.developkit.image

/**
 * Which corners ImageLoader.round() rounds.
 */
enum class ImageCornerType {
    ALL
}
