/*
 * Holds a list of text blocks, each wrapping one string.
 */
package com.prinotia.aesthetics_teacher

import java.util.ArrayList

data class ServerForData(
    val blocks: ArrayList<Data>,
){
    data class Data(
        val text: String
    )
}
