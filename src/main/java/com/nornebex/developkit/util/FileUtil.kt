package com.nornebex.developkit.util

import com.nornebex.developkit.BaseApp
import java.io.File

object FileUtil {

    fun deleteFile(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }

    fun getCachePath(): String = BaseApp.app.cacheDir.absolutePath
}
