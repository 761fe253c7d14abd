/*
 * Holds the H5 base URLs. The system property h5.url, when set, overrides BASE_SLBH5URL.
 */
package com.prinotia.aesthetics_teacher

object Constants {

    val BASE_SLBH5URL: String = System.getProperty("h5.url") ?: "https://slb.app.example"

    const val BASE_DEVH5URL = "https://dev.app.example"
    const val BASE_TESTH5URL = "https://test.app.example"

}
